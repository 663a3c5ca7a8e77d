/*
 * Carries the reward video's extra content through a Parcel as ten strings followed by two
 * nullable Booleans. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, and CREATOR builds instances through that constructor. Adding, removing or
 * reordering a field therefore needs the same change in both methods at the same position, or
 * every later field reads the wrong data.
 */
package com.velderio.ssp.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The reward video's extra content: cover and end-card images, the end page (inline html or a
 * page url), the side panel texts and the click url. preferHtml and preferClick stay null when the
 * server does not set them.
 */
public class VideoExt implements Parcelable {
    private String imageUrl;
    private String html;
    private String htmlEncoding;
    private String pageUrl;
    private String coverUrl;
    private String iconUrl;
    private String title;
    private String commentCount;
    private String buttonText;
    private String clickUrl;
    /**
     * Boxed so that the three states true, false and unset all survive a parcel round trip.
     */
    private Boolean preferHtml;
    private Boolean preferClick;

    public VideoExt() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected VideoExt(Parcel in) {
        // Any of these strings may come back null, because writeString keeps a null as null.
        this.imageUrl = in.readString();
        this.html = in.readString();
        this.htmlEncoding = in.readString();
        this.pageUrl = in.readString();
        this.coverUrl = in.readString();
        this.iconUrl = in.readString();
        this.title = in.readString();
        this.commentCount = in.readString();
        this.buttonText = in.readString();
        this.clickUrl = in.readString();
        // readValue and writeValue carry a type tag with the value, so a null Boolean comes back
        // as null. A plain byte, as BrushInfo uses, could only hold true or false. The Boolean
        // class loader is enough for this boxed type.
        this.preferHtml = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.preferClick = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds a VideoExt
     * from a Parcel, so its name and modifiers must stay as they are.
     */
    public static final Creator<VideoExt> CREATOR = new Creator<VideoExt>() {
        @Override
        public VideoExt createFromParcel(Parcel source) {
            return new VideoExt(source);
        }

        @Override
        public VideoExt[] newArray(int size) {
            return new VideoExt[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means that none of the fields is a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.html);
        dest.writeString(this.htmlEncoding);
        dest.writeString(this.pageUrl);
        dest.writeString(this.coverUrl);
        dest.writeString(this.iconUrl);
        dest.writeString(this.title);
        dest.writeString(this.commentCount);
        dest.writeString(this.buttonText);
        dest.writeString(this.clickUrl);
        dest.writeValue(this.preferHtml);
        // The two Booleans go last, so the two readValue calls in the constructor must also come
        // after all ten readString calls.
        dest.writeValue(this.preferClick);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getHtmlEncoding() {
        return htmlEncoding;
    }

    public void setHtmlEncoding(String htmlEncoding) {
        this.htmlEncoding = htmlEncoding;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    /**
     * Returns null when unset, and unboxing that directly, as in if (getPreferHtml()), throws a
     * NullPointerException, so compare it with Boolean.TRUE instead.
     */
    public Boolean getPreferHtml() {
        return preferHtml;
    }

    public void setPreferHtml(Boolean preferHtml) {
        this.preferHtml = preferHtml;
    }

    /**
     * Follows the same null rule as getPreferHtml.
     */
    public Boolean getPreferClick() {
        return preferClick;
    }

    public void setPreferClick(Boolean preferClick) {
        this.preferClick = preferClick;
    }
}
