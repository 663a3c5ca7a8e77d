/*
 * Parcelable creator that rebuilds SdkData through its Parcel constructor and allocates typed
 * arrays of the requested size.
 */
package com.velderio.ssp.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class SdkDataCreator implements Parcelable.Creator<SdkData> {
    @Override
    public SdkData createFromParcel(Parcel parcel) {
        return new SdkData(parcel);
    }

    @Override
    public SdkData[] newArray(int size) {
        return new SdkData[size];
    }
}
