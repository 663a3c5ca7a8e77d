// Stand-in for the sjm Kuaishou feed full-video adapter ("ks"); that platform's ad SDK can't be had
// here. A load answers on the main looper: for a non-empty id the requested number of ads, each a
// plain view (render success when rendered, show when attached to a window, click when clicked),
// for an empty id the load error. No real SDK logic.
package com.torrino.sjmsdk.a.c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torrino.sjmsdk.a.StandInSplashAd;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.ad.express.SjmExpressFeedFullVideoAd;
import com.torrino.sjmsdk.ad.express.SjmExpressFeedFullVideoListener;
import com.torrino.sjmsdk.b.b.SjmBaseFeedFullVideoAd;

import java.util.ArrayList;
import java.util.List;

public class KsFeedFullVideoAdapter extends SjmBaseFeedFullVideoAd {

    public KsFeedFullVideoAdapter(Activity activity, String posId, SjmSize viewSize, SjmExpressFeedFullVideoListener adListener) {
        super(activity, posId, viewSize, adListener);
    }

    @Override
    public void loadAd(int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                onSjmAdError(new SjmAdError(StandInSplashAd.ERROR_EMPTY_ID, StandInSplashAd.MESSAGE_EMPTY_ID));
                return;
            }
            isAdLoading = false;
            List<SjmExpressFeedFullVideoAd> ads = new ArrayList<>();
            for (int n = 0; n < Math.max(1, count); n++) {
                ads.add(new Item(new View(getActivity())));
            }
            if (adListener != null) {
                adListener.onSjmFeedFullVideoLoad(ads);
            }
        });
    }

    static class Item implements SjmExpressFeedFullVideoAd {
        final View view;
        FeedFullVideoAdInteractionListener interactionListener;
        FeedVideoPlayListener videoPlayListener;
        boolean shown;

        Item(View view) {
            this.view = view;
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown && interactionListener != null) {
                        shown = true;
                        interactionListener.onAdShow(v, 0);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(v -> {
                if (interactionListener != null) {
                    interactionListener.onAdClicked(v, 0);
                }
            });
        }

        @Override
        public void onSjmVideoPlayListener(FeedVideoPlayListener videoPlayListener) {
            this.videoPlayListener = videoPlayListener;
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
        }

        @Override
        public void setExpressInteractionListener(FeedFullVideoAdInteractionListener expressAdInteractionListener) {
            this.interactionListener = expressAdInteractionListener;
        }

        @Override
        public void render() {
            if (interactionListener != null) {
                interactionListener.onRenderSuccess(view, view.getWidth(), view.getHeight());
            }
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void render(ViewGroup container) {
            container.removeAllViews();
            container.addView(view);
            render();
        }

        @Override
        public void onResume() {
            if (videoPlayListener != null) {
                videoPlayListener.onVideoResume();
            }
        }

        @Override
        public void onDestroy() {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}
