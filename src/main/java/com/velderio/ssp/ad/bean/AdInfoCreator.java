package com.velderio.ssp.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AdInfo through its Parcel constructor, which reads the fields in the order
 * writeToParcel wrote them.
 */
final class AdInfoCreator implements Parcelable.Creator<AdInfo> {
    @Override
    public AdInfo createFromParcel(Parcel parcel) {
        return new AdInfo(parcel);
    }

    @Override
    public AdInfo[] newArray(int size) {
        return new AdInfo[size];
    }
}
