/*
 * Reacts to the dislike dialog of an express ad by hiding the ad's view once the user picks an
 * option. Show and cancel need no action.
 */
package com.velderio.ssp.ad.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.velderio.ssp.ad.bean.SSPAd;

class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    final TTAdNative.NativeExpressAdListener outer;
    final SSPAd ad;

    DislikeCallback(TTAdNative.NativeExpressAdListener loader, SSPAd ad) {
        this.outer = loader;
        this.ad = ad;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // getView can still be null if ExpressInteractionListener.onRenderSuccess has not stored a
        // view yet.
        if (this.ad.getView() != null){
            this.ad.getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancel() {

    }
}
