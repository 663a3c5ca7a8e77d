/*
 * A plain holder that loaders fill through setters and the host reads through getters. Nothing is
 * checked, copied or derived here, so each getter returns what was last set, or null or 0 when
 * nothing was. Besides the media fields, it keeps the source AdInfo and the view, which AdClient
 * and the host use after loading.
 */
package com.velderio.ssp.ad.bean;

import android.view.View;

import java.util.List;

/**
 * The ad handed to the host: the media fields of one loaded ad, the platform it came from, the
 * view that shows it (for splash, express and the SDK's own views) and the AdInfo it was built
 * from.
 */
public class SSPAd {

    private String adId;

    private String img;

    private String icon;

    private String title;

    private String desc;

    /**
     * The list reference is stored and returned as given, so later changes to it by either side
     * show through here.
     */
    private List<String> images;

    private int userActionType;

    private int adType;

    private int platformType;

    private int showType;

    private int width;

    private int height;

    /**
     * AdClient.registerFeedView reads this back and does nothing when it is null, so a feed ad
     * needs it set before its view is registered.
     */
    private AdInfo adInfo;

    /**
     * Stays null until setView is called, since nothing in this class builds a view.
     */
    private View view;

    public SSPAd() {
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getUserActionType() {
        return userActionType;
    }

    public void setUserActionType(int userActionType) {
        this.userActionType = userActionType;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * The SDK type code (SdkData.getSdkTypeCode), 0 for the SSP's own ads.
     */
    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
