package com.welvavex.empower;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The status of the module in a module bay.
 */
public class ModuleStatus implements Parcelable {

    /**
     * The detailed power state of a module bay.
     */
    public enum DetailedState {
        /** The module is powered and in use. */
        ON,
        /** The module is powered but suspended. */
        ON_SUSPEND,
        /** The module is powered and waiting for its agent's authorization. */
        ON_PREAUTH,
        /** The module is powered and busy. */
        BUSY,
        /** The module is powered off because its agent is idle. */
        OFF_AGENTIDLE,
        /** The bay holds no module. */
        OFF_VACANT
    }

    private final DetailedState mDetailedState;

    public static final Parcelable.Creator<ModuleStatus> CREATOR = new Parcelable.Creator<ModuleStatus>() {
        public ModuleStatus createFromParcel(Parcel in) {
            return new ModuleStatus(DetailedState.valueOf(in.readString()));
        }

        public ModuleStatus[] newArray(int size) {
            return new ModuleStatus[size];
        }
    };

    public ModuleStatus(DetailedState detailedState) {
        mDetailedState = detailedState;
    }

    /**
     * Gets the detailed power state of the module.
     *
     * @return the {@link DetailedState}
     */
    public DetailedState getDetailedState() {
        return mDetailedState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDetailedState.name());
    }
}
