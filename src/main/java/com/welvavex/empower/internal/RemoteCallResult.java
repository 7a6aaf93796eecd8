package com.welvavex.empower.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The outcome of a call to the module manager service: whether it succeeded, and the error
 * message when it did not. A new result reports success until {@link #setError(String)} is called.
 */
public class RemoteCallResult implements Parcelable {

    private boolean mSuccess = true;
    private String mErrorMessage;

    public static final Parcelable.Creator<RemoteCallResult> CREATOR = new Parcelable.Creator<RemoteCallResult>() {
        public RemoteCallResult createFromParcel(Parcel in) {
            RemoteCallResult result = new RemoteCallResult();
            result.readFromParcel(in);
            return result;
        }

        public RemoteCallResult[] newArray(int size) {
            return new RemoteCallResult[size];
        }
    };

    public RemoteCallResult() {
    }

    /**
     * Marks the call as failed.
     *
     * @param errorMessage what went wrong
     */
    public void setError(String errorMessage) {
        mSuccess = false;
        mErrorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mSuccess ? 1 : 0);
        dest.writeString(mErrorMessage);
    }

    /**
     * Replaces this result with the one written to the parcel.
     */
    public void readFromParcel(Parcel in) {
        mSuccess = 0 != in.readInt();
        mErrorMessage = in.readString();
    }
}
