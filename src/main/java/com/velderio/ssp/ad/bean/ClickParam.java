package com.velderio.ssp.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The click parameters of an ad. AdInfo carries it through a parcel; no field of it is read.
 */
public class ClickParam implements Parcelable {

    public ClickParam() {
    }

    protected ClickParam(Parcel in) {
    }

    public static final Creator<ClickParam> CREATOR = new Creator<ClickParam>() {
        @Override
        public ClickParam createFromParcel(Parcel source) {
            return new ClickParam(source);
        }

        @Override
        public ClickParam[] newArray(int size) {
            return new ClickParam[size];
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
