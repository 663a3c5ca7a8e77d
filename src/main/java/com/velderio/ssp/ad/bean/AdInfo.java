/*
 * Carries one ad as plain fields with getters and setters, and lets it cross component boundaries
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order and with the same types, because a parcel holds no field names. The toSSPAd,
 * createSSPAd, wrapAd and wrapExpressAd methods each build an SSPAd. Ad id, user action type, ad
 * type, platform code and show type always come from this object, while images, text or a ready
 * view come either from this object or from the third-party ad passed in. clone gives a shallow
 * copy.
 */
package com.velderio.ssp.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.mobad.feeds.NativeResponse;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kwad.sdk.api.KsNativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;
import com.velderio.ssp.ad.core.AdType;
import com.velderio.ssp.base.bean.SdkData;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

public class AdInfo implements Cloneable, Parcelable {

    /**
     * No file descriptors are written into the parcel, so there are no special contents to flag
     * and the answer is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each persisted field in a fixed order that AdInfo(Parcel) reads back one for one.
     * Adding, removing or reordering a write without the matching read shifts every later value,
     * so a string would be read where an int was written. extraData is never written, so it is
     * null on any copy that comes out of a parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title2);
        dest.writeString(this.adId);
        dest.writeString(this.creativeId);
        dest.writeString(this.posType);
        dest.writeString(this.brand);
        dest.writeString(this.deepLink);
        dest.writeInt(this.pageType);
        dest.writeInt(this.downloadable);
        dest.writeInt(this.interactionType);
        dest.writeParcelable(this.clickParam, flags);
        dest.writeString(this.clickUrl);
        dest.writeString(this.videoUrl);
        dest.writeString(this.downloadUrl);
        // A null list is written as a length of -1 and comes back null from createTypedArrayList
        // or createStringArrayList, not as an empty list.
        dest.writeTypedList(this.brushInfos);
        dest.writeStringList(this.clickTrackUrls);
        dest.writeStringList(this.clickUrls);
        dest.writeParcelable(this.invTrack, flags);
        dest.writeInt(this.userActionType);
        dest.writeString(this.imgUrl);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.adType);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeInt(this.showType);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.duration);
        dest.writeString(this.extraId);
        dest.writeString(this.extraTag);
        dest.writeString(this.extraName);
        dest.writeString(this.posId);
        dest.writeStringList(this.downloadTrackUrls);
        dest.writeStringList(this.showTrackUrls);
        dest.writeStringList(this.playTrackUrls);
        dest.writeStringList(this.impressionUrls);
        dest.writeStringList(this.closeUrls);
        dest.writeString(this.sourceId);
        dest.writeString(this.sourceName);
        dest.writeString(this.landingUrl);
        dest.writeString(this.deeplinkUrl);
        dest.writeInt(this.actionType);
        dest.writeParcelable(this.videoReport, flags);
        dest.writeString(this.reportUrl);
        dest.writeString(this.reportParam);
        dest.writeString(this.trackUrl);
        dest.writeInt(this.closeType);
        dest.writeInt(this.closeDelay);
        dest.writeParcelable(this.videoExt, flags);
        dest.writeInt(this.materialType);
        dest.writeString(this.errorText);
        dest.writeInt(this.retryCount);
        dest.writeLong(this.timeout);
        dest.writeTypedList(this.adTrackings);
        dest.writeString(this.extraUrl);
        dest.writeStringList(this.imageList);
        // A boolean goes out as one byte, 1 for true and 0 for false, and is read back as byte !=
        // 0.
        dest.writeByte(this.clickable ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.sdkData, flags);
        dest.writeInt(this.priority);
        dest.writeString(this.extraParam);
        // The enum is stored as its ordinal, with -1 standing for null. Reordering AdType's
        // constants changes which constant a given ordinal maps to when it is read back.
        dest.writeInt(this.platformEnum == null ? -1 : this.platformEnum.ordinal());
        dest.writeByte(this.fallback ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sdkVersion);
    }

    /**
     * Builds an empty ad that is filled in through setters. timeout starts at 5_000 and sdkVersion
     * at 1; every other field starts at its Java default.
     */
    public AdInfo() {
    }

    /**
     * Rebuilds an ad from a parcel, reading fields in exactly the order writeToParcel wrote them.
     * Field initializers run before this body, so the parcelled timeout and sdkVersion replace
     * their defaults.
     */
    protected AdInfo(Parcel in) {
        this.title2 = in.readString();
        this.adId = in.readString();
        this.creativeId = in.readString();
        this.posType = in.readString();
        this.brand = in.readString();
        this.deepLink = in.readString();
        this.pageType = in.readInt();
        this.downloadable = in.readInt();
        this.interactionType = in.readInt();
        // Nested parcelables are read with their own class's loader, which the parcel needs in
        // order to find their creators.
        this.clickParam = in.readParcelable(ClickParam.class.getClassLoader());
        this.clickUrl = in.readString();
        this.videoUrl = in.readString();
        this.downloadUrl = in.readString();
        // Each element is rebuilt through its type's CREATOR, which must match the element type
        // that writeTypedList wrote.
        this.brushInfos = in.createTypedArrayList(BrushInfo.CREATOR);
        this.clickTrackUrls = in.createStringArrayList();
        this.clickUrls = in.createStringArrayList();
        this.invTrack = in.readParcelable(InvTrack.class.getClassLoader());
        this.userActionType = in.readInt();
        this.imgUrl = in.readString();
        this.iconUrl = in.readString();
        this.adType = in.readInt();
        this.title = in.readString();
        this.desc = in.readString();
        this.showType = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readInt();
        this.extraId = in.readString();
        this.extraTag = in.readString();
        this.extraName = in.readString();
        this.posId = in.readString();
        this.downloadTrackUrls = in.createStringArrayList();
        this.showTrackUrls = in.createStringArrayList();
        this.playTrackUrls = in.createStringArrayList();
        this.impressionUrls = in.createStringArrayList();
        this.closeUrls = in.createStringArrayList();
        this.sourceId = in.readString();
        this.sourceName = in.readString();
        this.landingUrl = in.readString();
        this.deeplinkUrl = in.readString();
        this.actionType = in.readInt();
        this.videoReport = in.readParcelable(VideoReport.class.getClassLoader());
        this.reportUrl = in.readString();
        this.reportParam = in.readString();
        this.trackUrl = in.readString();
        this.closeType = in.readInt();
        this.closeDelay = in.readInt();
        this.videoExt = in.readParcelable(VideoExt.class.getClassLoader());
        this.materialType = in.readInt();
        this.errorText = in.readString();
        this.retryCount = in.readInt();
        this.timeout = in.readLong();
        this.adTrackings = in.createTypedArrayList(AdTrackings.CREATOR);
        this.extraUrl = in.readString();
        this.imageList = in.createStringArrayList();
        this.clickable = in.readByte() != 0;
        this.sdkData = in.readParcelable(SdkData.class.getClassLoader());
        this.priority = in.readInt();
        this.extraParam = in.readString();
        int tmpPlatformEnum = in.readInt();
        // -1 gives null; any other value indexes AdType.values(), and a value outside the current
        // constants throws ArrayIndexOutOfBoundsException.
        this.platformEnum = tmpPlatformEnum == -1 ? null : AdType.values()[tmpPlatformEnum];
        this.fallback = in.readByte() != 0;
        this.sdkVersion = in.readInt();
    }


    /**
     * Android looks up this public static field, which must be named CREATOR, when it unparcels an
     * AdInfo.
     */
    public static final Parcelable.Creator<AdInfo> CREATOR = new AdInfoCreator();

    /**
     * Stays at this default unless setTimeout is called or a parcel carries another value.
     */
    private long timeout = 5_000;
    private boolean clickable;

    private int pageType;

    private int duration;

    private int width;

    private String title2;

    private SdkData sdkData;

    private int height;

    private int actionType;

    private String creativeId;

    private int priority;

    /**
     * Lives only in memory: writeToParcel skips it, and clone shares the same object between
     * copies.
     */
    private Object extraData;

    private int closeDelay;

    /**
     * Parcelled as its ordinal, with -1 for null. getPlatformEnum therefore returns null both when
     * it was never set and after a parcel that carried -1.
     */
    private AdType platformEnum;

    private int showType;

    private String reportParam;

    private String clickUrl;

    private List<BrushInfo> brushInfos;

    private int materialType;

    private String extraTag;

    private String imgUrl;

    private List<String> imageList;

    private String posId;

    private int closeType;

    private ClickParam clickParam;

    private String extraParam;

    private String desc;

    private List<AdTrackings> adTrackings;

    private int interactionType;

    private String videoUrl;

    private VideoExt videoExt;

    private String title;

    private int downloadable;

    private VideoReport videoReport;

    private String adId;

    private String extraId;

    private String deeplinkUrl;

    private String sourceName;

    private String reportUrl;

    private InvTrack invTrack;

    private String trackUrl;

    private String deepLink;

    private int adType;

    private List<String> clickUrls;

    private String sourceId;

    private int retryCount;

    private String downloadUrl;

    private String landingUrl;

    private String errorText;

    private List<String> clickTrackUrls;

    private String extraName;

    private boolean fallback;

    private String posType;

    private int userActionType;

    private String extraUrl;

    private String iconUrl;

    private String brand;

    /**
     * Defaults to 1 and is the last value written and read in the parcel.
     */
    private int sdkVersion = 1;

    /**
     * getPlayUrls, setPlayUrls and getPlayTrackUrls use playTrackUrls; impressionUrls is set by
     * setImpressionUrls.
     */
    private List<String> impressionUrls;
    private List<String> closeUrls;
    private List<String> playTrackUrls;
    private List<String> showTrackUrls;
    private List<String> downloadTrackUrls;

    public List<String> getDownloadTrackUrls() {
        return downloadTrackUrls;
    }

    public void setDownloadTrackUrls(List<String> downloadTrackUrls) {
        this.downloadTrackUrls = downloadTrackUrls;
    }

    public List<String> getCloseUrls() {
        return closeUrls;
    }

    public void setCloseUrls(List<String> closeUrls) {
        this.closeUrls = closeUrls;
    }

    public List<String> getPlayUrls() {
        return playTrackUrls;
    }

    public void setPlayUrls(List<String> playUrls) {
        this.playTrackUrls = playUrls;
    }

    public void setShowUrls(List<String> showUrls) {
        this.showTrackUrls = showUrls;
    }

    /**
     * Reads showTrackUrls, the list that setShowUrls stores and writeToParcel parcels.
     */
    public List<String> getShowUrls() {
        return showTrackUrls;
    }

    /**
     * Returns the tracking urls registered for the given tracking type, or null if none match.
     */
    public List<String> getTrackingUrls(int type) {
        // A null or empty list falls through to null, the same result as no match.
        if (adTrackings != null && !adTrackings.isEmpty()) {
            // The first entry with a matching type wins; later entries of that type are ignored
            // and null entries are skipped. With entries of types 1, 2 and 2, type 2 returns the
            // urls of the second entry and type 3 returns null. The returned list may itself be
            // null or empty.
            for (AdTrackings tracking : adTrackings) {
                if (tracking != null && tracking.getType() == type) {
                    return tracking.getUrls();
                }
            }
        }
        return null;
    }

    /**
     * Returns the url of the first enabled brush entry, or null if there is none.
     */
    public String getBrushUrl() {
        // Entries are checked in list order. With the first disabled and the second and third
        // enabled, the second's url is returned. A null url on that entry is returned as is, not
        // skipped in favour of the next one.
        if (brushInfos != null && !brushInfos.isEmpty()) {
            for (BrushInfo info : brushInfos) {
                if (info != null && info.isEnabled()) {
                    return info.getUrl();
                }
            }
        }
        return null;
    }

    /**
     * clickUrls is a list kept apart from the single clickUrl string and from clickTrackUrls; each
     * of the three is parcelled on its own.
     */
    public List<String> getClickUrls() {
        return clickUrls;
    }

    public void setClickUrls(List<String> clickUrls) {
        this.clickUrls = clickUrls;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setReportParam(String reportParam) {
        this.reportParam = reportParam;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setDownloadable(int downloadable) {
        this.downloadable = downloadable;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public List<AdTrackings> getAdTrackings() {
        return adTrackings;
    }

    public void setAdTrackings(List<AdTrackings> adTrackings) {
        this.adTrackings = adTrackings;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseDelay(int closeDelay) {
        this.closeDelay = closeDelay;
    }

    public VideoExt getVideoExt() {
        return videoExt;
    }

    public void setVideoExt(VideoExt videoExt) {
        this.videoExt = videoExt;
    }

    public void setErrorText(String text) {
        errorText = text;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public void setBrushInfos(List<BrushInfo> brushInfos) {
        this.brushInfos = brushInfos;
    }

    public int getDuration() {
        return duration;
    }

    public int getSdkVersion() {
        return this.sdkVersion;
    }

    public int getUserActionType() {
        return userActionType;
    }

    public void setUserActionType(int userActionType) {
        this.userActionType = userActionType;
    }

    /**
     * Reads iconUrl, the same field setIcon writes and toSSPAd copies into the SSPAd icon.
     */
    public String getIcon() {
        return iconUrl;
    }

    public void setIcon(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * Reads imgUrl, which setImgUrl writes. This is the main image toSSPAd uses, separate from
     * imageList.
     */
    public String getImg() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setExtraTag(String extraTag) {
        this.extraTag = extraTag;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    /**
     * Reads landingUrl, which setLandingUrl writes.
     */
    public String getLandingPage() {
        return landingUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Looks only at deeplinkUrl; the separate deepLink field is not consulted. Null and empty
     * strings both count as no deep link.
     */
    public boolean hasDeeplink() {
        return !TextUtils.isEmpty(deeplinkUrl);
    }

    /**
     * Only the value 1 counts; 0, 2 or any other value gives false.
     */
    public boolean isDownloadable() {
        return downloadable == 1;
    }

    public void setExtraName(String extraName) {
        this.extraName = extraName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public boolean isFallback() {
        return fallback;
    }

    public void setFallback(boolean fallback) {
        this.fallback = fallback;
    }

    public String getPosType() {
        return posType;
    }

    public void setPosType(String posType) {
        this.posType = posType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    /**
     * Only materialType 2 counts. The default of 0 and any other value give false.
     */
    public boolean isVideoMaterial() {
        return materialType == 2;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public List<String> getClickTrackUrls() {
        return clickTrackUrls;
    }

    public void setClickTrackUrls(List<String> clickTrackUrls) {
        this.clickTrackUrls = clickTrackUrls;
    }

    public SdkData getSdkData() {
        return sdkData;
    }

    public void setSdkData(SdkData sdkData) {
        this.sdkData = sdkData;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    /**
     * True only when interactionType is exactly 1; the default of 0 gives false.
     */
    public boolean isCompleted() {
        return interactionType == 1;
    }

    @Override
    @SneakyThrows
    public Object clone() {
        return super.clone();
    }

    public void setInvTrack(InvTrack invTrack) {
        this.invTrack = invTrack;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public AdType getPlatformEnum() {
        return platformEnum;
    }

    public void setPlatformEnum(AdType platformEnum) {
        this.platformEnum = platformEnum;
    }

    /**
     * Builds an SSPAd purely from this ad's own fields. The image list is imageList as stored, so
     * it may be null.
     */
    public SSPAd toSSPAd() {
        SSPAd sspAd = new SSPAd();
        sspAd.setAdId(getAdId());
        sspAd.setUserActionType(getUserActionType());
        sspAd.setImg(getImg());
        sspAd.setImages(getImages());
        sspAd.setIcon(getIcon());
        sspAd.setAdType(getAdType());
        // With no sdkData, the code is looked up for an empty app id instead of failing on null.
        // Every conversion below uses the same expression.
        sspAd.setPlatformType(SdkData.getSdkTypeCode(getSdkData() == null ? "" : getSdkData().getAppId()));
        sspAd.setTitle(getTitle());
        sspAd.setDesc(getDesc());
        sspAd.setShowType(getShowType());
        sspAd.setWidth(getWidth());
        sspAd.setHeight(getHeight());
        sspAd.setAdInfo(this);
        return sspAd;
    }


    public VideoReport getVideoReport() {
        return videoReport;
    }

    public void setVideoReport(VideoReport videoReport) {
        this.videoReport = videoReport;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }


    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public List<String> getImages() {
        return imageList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setClickParam(ClickParam clickParam) {
        this.clickParam = clickParam;
    }

    public List<String> getPlayTrackUrls() {
        return playTrackUrls;
    }

    public void setImpressionUrls(List<String> urls) {
        this.impressionUrls = urls;
    }

    public void setExtraUrl(String extraUrl) {
        this.extraUrl = extraUrl;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    /**
     * Image, size, image list, icon, title and description come from the response, not from this
     * ad. With a null response those fields are not set at all, and only the values taken from
     * this ad are filled in.
     */
    public SSPAd createSSPAd(NativeResponse response) {
        SSPAd sspAd = new SSPAd();
        sspAd.setAdId(getAdId());
        sspAd.setUserActionType(getUserActionType());
        if (response != null) {
            sspAd.setImg(response.getImageUrl());
            sspAd.setWidth(response.getMainPicWidth());
            sspAd.setHeight(response.getMainPicHeight());
            sspAd.setImages(response.getMultiPicUrls());
            sspAd.setIcon(response.getIconUrl());
            sspAd.setTitle(response.getTitle());
            sspAd.setDesc(response.getDesc());
        }
        sspAd.setAdType(getAdType());
        sspAd.setPlatformType(SdkData.getSdkTypeCode(getSdkData() == null ? "" : getSdkData().getAppId()));
        sspAd.setShowType(getShowType());
        sspAd.setAdInfo(this);

        return sspAd;
    }

    /**
     * 头条转标准广告
     *
     * @param ttAd TTFeedAd
     * @return SSPAd
     */
    public SSPAd wrapAd(TTFeedAd ttAd) {
        SSPAd sspAd = new SSPAd();
        sspAd.setAdId(getAdId());
        sspAd.setUserActionType(getUserActionType());

        if (ttAd != null) {
            // The list is created whenever ttAd is present, so the SSPAd gets an empty list rather
            // than null when the ad has no images.
            List<String> images = new ArrayList<>();
            if (ttAd.getImageList() != null && !ttAd.getImageList().isEmpty()) {
                for (int m = 0; m < ttAd.getImageList().size(); m++) {
                    // Only the first image supplies img, width and height; every image, the first
                    // included, goes into the list. With three images, img and size come from
                    // index 0 and the list holds three urls.
                    if (m == 0) {
                        sspAd.setImg(ttAd.getImageList().get(m).getImageUrl());
                        sspAd.setWidth(ttAd.getImageList().get(m).getWidth());
                        sspAd.setHeight(ttAd.getImageList().get(m).getHeight());
                    }
                    images.add(ttAd.getImageList().get(m).getImageUrl());
                }
            }
            sspAd.setImages(images);
            // A missing icon becomes an empty string instead of a null dereference.
            sspAd.setIcon(ttAd.getIcon() == null ? "" : ttAd.getIcon().getImageUrl());
            sspAd.setTitle(ttAd.getTitle());
            sspAd.setDesc(ttAd.getDescription());
        }
        // These values come from this ad and are set even when ttAd is null.
        sspAd.setAdType(getAdType());
        sspAd.setPlatformType(SdkData.getSdkTypeCode(getSdkData() == null ? "" : getSdkData().getAppId()));
        sspAd.setShowType(getShowType());
        sspAd.setAdInfo(this);

        return sspAd;
    }

    /**
     * A splash ad supplies a ready view instead of image and text fields, so only the view and the
     * values taken from this ad are set. A null ad gives a null view.
     */
    public SSPAd createSSPAd(TTSplashAd ad) {
        SSPAd sspAd = new SSPAd();
        sspAd.setAdId(getAdId());
        sspAd.setUserActionType(getUserActionType());

        sspAd.setView(ad == null ? null : ad.getSplashView());

        sspAd.setAdType(getAdType());
        sspAd.setPlatformType(SdkData.getSdkTypeCode(getSdkData() == null ? "" : getSdkData().getAppId()));
        sspAd.setShowType(getShowType());
        sspAd.setAdInfo(this);

        return sspAd;
    }

    /**
     * Same as the splash variant, except that the view comes from getExpressAdView.
     */
    public SSPAd wrapExpressAd(TTNativeExpressAd ad) {
        SSPAd sspAd = new SSPAd();
        sspAd.setAdId(getAdId());
        sspAd.setUserActionType(getUserActionType());

        sspAd.setView(ad == null ? null : ad.getExpressAdView());

        sspAd.setAdType(getAdType());
        sspAd.setPlatformType(SdkData.getSdkTypeCode(getSdkData() == null ? "" : getSdkData().getAppId()));
        sspAd.setShowType(getShowType());
        sspAd.setAdInfo(this);

        return sspAd;
    }

    /**
     * kuai shou 转标准广告
     *
     * @param ksAd KsNativeAd
     * @return SSPAd
     */
    public SSPAd toSSPAd(KsNativeAd ksAd) {
        SSPAd sspAd = new SSPAd();
        sspAd.setAdId(getAdId());
        sspAd.setUserActionType(getUserActionType());

        if (ksAd != null) {
            // Same image handling as wrapAd(TTFeedAd): the first image gives img and size, and
            // every image goes into the list. Icon and title here come from the app icon url and
            // app name and are passed through even when null.
            List<String> images = new ArrayList<>();
            if (ksAd.getImageList() != null && !ksAd.getImageList().isEmpty()) {
                for (int m = 0; m < ksAd.getImageList().size(); m++) {
                    if (m == 0) {
                        sspAd.setImg(ksAd.getImageList().get(m).getImageUrl());
                        sspAd.setWidth(ksAd.getImageList().get(m).getWidth());
                        sspAd.setHeight(ksAd.getImageList().get(m).getHeight());
                    }
                    images.add(ksAd.getImageList().get(m).getImageUrl());
                }
            }
            sspAd.setImages(images);
            sspAd.setIcon(ksAd.getAppIconUrl());
            sspAd.setTitle(ksAd.getAppName());
            sspAd.setDesc(ksAd.getAdDescription());
        }
        sspAd.setAdType(getAdType());
        sspAd.setPlatformType(SdkData.getSdkTypeCode(getSdkData() == null ? "" : getSdkData().getAppId()));
        sspAd.setShowType(getShowType());
        sspAd.setAdInfo(this);

        return sspAd;
    }

    public SSPAd toSSPAd(NativeAdData mimoAd) {
        SSPAd sspAd = new SSPAd();
        sspAd.setAdId(getAdId());
        sspAd.setUserActionType(getUserActionType());

        if (mimoAd != null) {
            // img falls back to an empty string when the image list is null or empty, while
            // setImages receives the list exactly as returned, null included.
            sspAd.setImg((mimoAd.getImageList() == null || mimoAd.getImageList().size() <= 0) ? "" : mimoAd.getImageList().get(0));
            sspAd.setImages(mimoAd.getImageList());
            sspAd.setIcon(mimoAd.getIconUrl());
            sspAd.setTitle(mimoAd.getTitle());
            sspAd.setDesc(mimoAd.getDesc());
        }
        sspAd.setAdType(getAdType());
        sspAd.setPlatformType(SdkData.getSdkTypeCode(getSdkData() == null ? "" : getSdkData().getAppId()));
        sspAd.setShowType(getShowType());
        sspAd.setAdInfo(this);

        return sspAd;
    }

    public SSPAd wrapAd(com.vivo.ad.nativead.NativeResponse response) {
        SSPAd sspAd = new SSPAd();
        sspAd.setAdId(getAdId());
        sspAd.setUserActionType(getUserActionType());

        if (response != null) {
            // Unlike the NativeAdData variant, img is left unset, not set to an empty string, when
            // the url list is null or empty. No width or height is set from this response type.
            if (response.getImgUrl() != null && !response.getImgUrl().isEmpty()) {
                sspAd.setImg(response.getImgUrl().get(0));
            }

            sspAd.setImages(response.getImgUrl());
            sspAd.setIcon(response.getIconUrl());
            sspAd.setTitle(response.getTitle());
            sspAd.setDesc(response.getDesc());
        }
        sspAd.setAdType(getAdType());
        sspAd.setPlatformType(SdkData.getSdkTypeCode(getSdkData() == null ? "" : getSdkData().getAppId()));
        sspAd.setShowType(getShowType());
        sspAd.setAdInfo(this);

        return sspAd;
    }
}
