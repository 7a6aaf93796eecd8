/*
 * Carries a typed prompt and an arbitrary value across Android process boundaries as a Parcelable.
 * writeToParcel writes the type's ordinal, then the prompt, then the value, and the private Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.welvavex.empower.hublib;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public class ModuleCustomData implements Parcelable {
	private CustomDataType _dataType;
	private String _prompt;
	private Object _value;


	public static final Parcelable.Creator<ModuleCustomData> CREATOR = 
			new Parcelable.Creator<ModuleCustomData>() {
		// All classes must have a CREATOR that creates the object from a parcel
		public ModuleCustomData createFromParcel(Parcel in) { return new ModuleCustomData(in); }
		public ModuleCustomData[] newArray (int size) { return new ModuleCustomData[size]; }
	};
	public ModuleCustomData(CustomDataType dataType, String prompt, Object value) {
		_dataType = dataType;
		_prompt = prompt;
		_value = value;
	}
	private ModuleCustomData(Parcel parcel) {
		CustomDataType[] types = CustomDataType.values();
		int ordinal = parcel.readInt();
		// A bad ordinal, such as -1 or values().length, fails with BadParcelableException instead
		// of an array index error.
		if (ordinal < 0 || ordinal >= types.length) {
			throw new BadParcelableException("Invalid CustomDataType ordinal: " + ordinal);
		}
		_dataType = types[ordinal];
		_prompt = parcel.readString();

		// The class loader is used to rebuild Parcelable or Serializable values.
		_value = parcel.readValue(getClass().getClassLoader());
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Sending the ordinal ties the parcel format to enum declaration order.
		dest.writeInt(_dataType.ordinal());
		dest.writeString(_prompt);
		dest.writeValue(_value);
	}
	public CustomDataType getDataType() {
		return _dataType;
	}
	public String getPrompt() {
		return _prompt;
	}
	public Object getValue() {
		return _value;
	}
}
