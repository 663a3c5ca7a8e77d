/*
 * Carries a brush URL and its enabled flag. They are parcelled as one byte and then a string, and
 * the Parcel constructor reads them back in that order.
 */
package com.velderio.ssp.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One brush entry of an ad: a url and whether it is in use (AdInfo.getBrushUrl()).
 */
public class BrushInfo implements Parcelable {

    private boolean enabled;

    private String url;

    public BrushInfo() {
    }

    protected BrushInfo(Parcel in) {
        // The boolean travels as a byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        this.enabled = in.readByte() != 0;
        this.url = in.readString();
    }

    public static final Creator<BrushInfo> CREATOR = new Creator<BrushInfo>() {
        @Override
        public BrushInfo createFromParcel(Parcel source) {
            return new BrushInfo(source);
        }

        @Override
        public BrushInfo[] newArray(int size) {
            return new BrushInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        // writeString keeps a null, so an unset url comes back null.
        dest.writeString(this.url);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
