/*
 * Parcelable holder of a single configuration name. writeToParcel writes the name as one string,
 * and CREATOR reads that one string back into a new instance. A parcelled configuration therefore
 * arrives carrying the same name.
 */
package com.welvavex.empower;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A configuration registered with the module manager, known by its name.
 */
public class ScioConfiguration implements Parcelable {

    private final String mName;

    public static final Parcelable.Creator<ScioConfiguration> CREATOR = new Parcelable.Creator<ScioConfiguration>() {
        public ScioConfiguration createFromParcel(Parcel in) {
            return new ScioConfiguration(in.readString());
        }

        public ScioConfiguration[] newArray(int size) {
            return new ScioConfiguration[size];
        }
    };

    public ScioConfiguration(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with createFromParcel, which reads exactly one string.
        dest.writeString(mName);
    }
}
