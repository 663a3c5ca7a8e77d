package com.velderio.ssp.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The video reporting settings of an ad. AdInfo carries it through a parcel; no field of it is read.
 */
public class VideoReport implements Parcelable {

    public VideoReport() {
    }

    protected VideoReport(Parcel in) {
    }

    public static final Creator<VideoReport> CREATOR = new Creator<VideoReport>() {
        @Override
        public VideoReport createFromParcel(Parcel source) {
            return new VideoReport(source);
        }

        @Override
        public VideoReport[] newArray(int size) {
            return new VideoReport[size];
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
