/*
 * Shows an interaction ad in a platform DialogFragment whose window has no title and a transparent
 * background. setAdData must run before the dialog is shown, because onCreateView loads adInfo
 * into a new InteractionAdView and onDismiss reads it. The view's close button leads through
 * InteractionDialogHideListener to hideDialog. Any dismissal, whether from that button or
 * otherwise, ends in onDismiss, which sends status 5 and onAdDismiss to the listener.
 */
package com.velderio.ssp.ad.widget;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.bean.ErrorCodes;
import com.velderio.ssp.base.tools.AdReporter;

public class InteractionAdDialog extends DialogFragment {

    private static final String TAG = "h";

    private AdInfo adInfo;
    private OnAdLoadListener adListener;
    /**
     * This is the ad object taken from the view after loadAd. It is kept so that onDismiss can
     * hand it to the listener.
     */
    private SSPAd ad;

    public void setAdData(AdInfo adInfo, OnAdLoadListener adListener) {
        this.adInfo = adInfo;
        this.adListener = adListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window settings need the dialog, and getDialog returns null when the fragment is not
        // being shown as a dialog.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        InteractionAdView interactionAdView = new InteractionAdView(getActivity());
        interactionAdView.loadAd(adInfo, adListener);
        // The ad is read only after loadAd, so it reflects the adInfo just loaded.
        ad = interactionAdView.getAd();
        interactionAdView.setOnInteractionAdHideListener(new InteractionDialogHideListener(this));
        return interactionAdView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (adListener != null) {
            adListener.onStatus(adInfo.isFallback() ? 3 : 4, 0, 5, "");
            adListener.onAdDismiss(ad);
        }
    }

    /**
     * 显示互动广告弹窗
     */
    public void showDialog(Context context) {
        // Only an Activity supplies the FragmentManager that show needs. Any other Context gets
        // error 1008 through the listener and AdReporter, and no dialog is shown.
        if (context instanceof Activity) {
            show(((Activity)context).getFragmentManager(), TAG);
        } else {
            if (adListener != null) adListener.onError(1008, ErrorCodes.getMessage(1008));
            AdReporter.report(1008, new Exception("[InteractionAdDialog]"));
        }
    }

    /**
     * 关闭互动广告弹窗
     */
    public void hideDialog() {
        // dismiss runs onDismiss, so closing through this method also sends the dismiss callbacks.
        dismiss();
    }
}
