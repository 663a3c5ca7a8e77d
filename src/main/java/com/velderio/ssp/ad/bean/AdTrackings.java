/*
 * Holds one event type code with its list of tracking URLs and moves both through a Parcel. The
 * Parcel constructor reads an int and then a string list, the same order writeToParcel writes
 * them. A change to one side needs the same change on the other.
 */
package com.velderio.ssp.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The tracking urls of one event type (AdInfo.getTrackingUrls(type)).
 */
public class AdTrackings implements Parcelable {

    private int type;

    private List<String> urls;

    public AdTrackings() {
    }

    protected AdTrackings(Parcel in) {
        this.type = in.readInt();
        // createStringArrayList returns null when a null list was written, so urls may be null
        // after unparceling.
        this.urls = in.createStringArrayList();
    }

    public static final Creator<AdTrackings> CREATOR = new Creator<AdTrackings>() {
        @Override
        public AdTrackings createFromParcel(Parcel source) {
            return new AdTrackings(source);
        }

        @Override
        public AdTrackings[] newArray(int size) {
            return new AdTrackings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeStringList(this.urls);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
