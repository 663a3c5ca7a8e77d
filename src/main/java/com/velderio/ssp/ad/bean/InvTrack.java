package com.velderio.ssp.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The invalid-traffic tracking settings of an ad. AdInfo carries it through a parcel; no field of it is read.
 */
public class InvTrack implements Parcelable {

    public InvTrack() {
    }

    protected InvTrack(Parcel in) {
    }

    public static final Creator<InvTrack> CREATOR = new Creator<InvTrack>() {
        @Override
        public InvTrack createFromParcel(Parcel source) {
            return new InvTrack(source);
        }

        @Override
        public InvTrack[] newArray(int size) {
            return new InvTrack[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
