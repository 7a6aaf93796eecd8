package com.welvavex.empower.hublib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Flags properties for firmware updates
 */
public enum ModuleFirmwareUpdateFlagsType implements Parcelable {
	/**
	 * Denotes a no flag state.
	 */
	NONE (0),
	/**
	 * The module supports offline updates.
	 */
	SUPPORTS_OFFLINE_UPDATES (1 << 0),
	/**
	 * The module supports online updates.
	 */
	SUPPORTS_ONLINE_UPDATES (1 << 1),
	/**
	 * The module is capable of interrupting the installation process at a certain point. Some modules may not be capable of doing this.
	 */
	CAN_CANCEL_IN_PROGRESS_INSTALL (1 << 2)
	;

	public int value;
	private final int flag;
	ModuleFirmwareUpdateFlagsType(int rawValue) {
		this.value = rawValue;
		this.flag = rawValue;
	}
	public static final Parcelable.Creator<ModuleFirmwareUpdateFlagsType> CREATOR = 
			new Parcelable.Creator<ModuleFirmwareUpdateFlagsType>() {
		// All classes must have a CREATOR that creates the object from a parcel
		public ModuleFirmwareUpdateFlagsType createFromParcel(Parcel in) {
			int flags = in.readInt();
			ModuleFirmwareUpdateFlagsType rv = ModuleFirmwareUpdateFlagsType.NONE;
			// Every set flag's constant takes the full compound value, every other its own bit again;
			// the last match is returned
			for (ModuleFirmwareUpdateFlagsType val : ModuleFirmwareUpdateFlagsType.values()) {
				val.value = val.flag;
				int chk = val.flag & flags;
				if (chk == val.flag) {
					if (chk > 0) {
						rv = val;
						val.value = flags;
					}
				}
			}

			return rv; 
		}
		public ModuleFirmwareUpdateFlagsType[] newArray (int size) { return new ModuleFirmwareUpdateFlagsType[size]; }
	};
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(value);
	}
}
