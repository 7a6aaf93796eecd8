package com.welvavex.empower.hublib;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * How serious a notification to the user is
 */
public enum NotificationCategory implements Parcelable {
	/**
	 * Information only.
	 */
	INFO (0),
	/**
	 * Something the user should look at.
	 */
	WARNING (1),
	/**
	 * Something went wrong.
	 */
	ERROR (2)
	;

	public final int value;
	NotificationCategory(int rawValue) {
		this.value = rawValue;
	}
	public static final Parcelable.Creator<NotificationCategory> CREATOR = 
			new Parcelable.Creator<NotificationCategory>() {
		// All classes must have a CREATOR that creates the object from a parcel
		public NotificationCategory createFromParcel(Parcel in) {
			int value = in.readInt();
			for (NotificationCategory val : NotificationCategory.values()) {
				if (val.value == value) {
					return val;
				}
			}
			throw new BadParcelableException("Invalid NotificationCategory value: " + value);
		}
		public NotificationCategory[] newArray (int size) { return new NotificationCategory[size]; }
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
