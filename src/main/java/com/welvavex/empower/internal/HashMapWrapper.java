/*
 * Sends a string-to-string map through a parcel as a count followed by alternating keys and
 * values, and rebuilds a new HashMap from that sequence on the receiving side. The wrapper keeps
 * the very map it was given, and getMap returns that same object.
 */
package com.welvavex.empower.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries a map of module properties across the binder.
 */
public class HashMapWrapper implements Parcelable {

    private final HashMap<String, String> mMap;

    public static final Parcelable.Creator<HashMapWrapper> CREATOR = new Parcelable.Creator<HashMapWrapper>() {
        public HashMapWrapper createFromParcel(Parcel in) {
            HashMap<String, String> map = new HashMap<String, String>();
            // A count of zero or below leaves the map empty; each pass reads one key and then one
            // value, in the order writeToParcel wrote them.
            for (int size = in.readInt(); size > 0; size--) {
                map.put(in.readString(), in.readString());
            }
            return new HashMapWrapper(map);
        }

        public HashMapWrapper[] newArray(int size) {
            return new HashMapWrapper[size];
        }
    };

    public HashMapWrapper(HashMap<String, String> map) {
        mMap = map;
    }

    public HashMap<String, String> getMap() {
        return mMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMap.size());
        for (Map.Entry<String, String> entry : mMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }
}
