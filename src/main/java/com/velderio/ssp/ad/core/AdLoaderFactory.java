package com.velderio.ssp.ad.core;

import android.app.Activity;

import com.velderio.ssp.base.bean.SdkData;

/**
 * Builds the loader of a platform from its SDK name; the loader's type tag is the name's
 * SdkData.getSdkTypeCode. Names with no loader of their own (0, 6, unknown) get the SSP's own
 * MultiStyleAdLoader.
 */
public class AdLoaderFactory {

    static AdLoader create(Activity activity, AdClient client, String sdkName) {
        switch (SdkData.getSdkTypeCode(sdkName)) {
            case 1:
                return new BaiduAdProvider(activity, client);
            case 2:
                return new GdtAdProvider(activity, client);
            case 3:
                return new TouTiaoAdLoader(activity, client);
            case 4:
                return new MimoAdProvider(activity, client);
            case 5:
                return new VivoAdLoader(activity, client);
            case 7:
                return new DefaultAdLoader(activity, client);
            case 8:
                return new KsNativeAdLoader(activity, client);
            case 9:
                return new StubAdProvider(activity, client);
            case 10:
                return new GdtDownloadAdProvider(activity, client);
            case 11:
                return new SecondaryAdLoader(activity, client);
            case 12:
                return new FeedAdLoader(activity, client);
            default:
                return new MultiStyleAdLoader(activity, client);
        }
    }
}
