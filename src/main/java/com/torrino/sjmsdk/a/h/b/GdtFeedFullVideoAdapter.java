/*
 * Loads GDT native express ads and wraps each returned NativeExpressADView in an Item, which the
 * caller receives as a SjmExpressFeedFullVideoAd. GDT reports render, click and exposure per view
 * to this adapter. The adapter finds that view's Item in items and forwards the event to the
 * interaction listener the caller set on it. Video events go to the Item itself once the caller
 * registers a play listener. Items stay in the list until their onDestroy.
 */
package com.torrino.sjmsdk.a.h.b;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.ad.express.SjmExpressFeedFullVideoAd;
import com.torrino.sjmsdk.ad.express.SjmExpressFeedFullVideoListener;
import com.torrino.sjmsdk.b.b.SjmBaseFeedFullVideoAd;

import java.util.ArrayList;
import java.util.List;

/**
 * GDT feed full-video adapter ("gdt", "GDT2"): loads native express ads and hands each one over as
 * a SjmExpressFeedFullVideoAd.
 */
public class GdtFeedFullVideoAdapter extends SjmBaseFeedFullVideoAd implements ExpressAdListener {

    /**
     * Every Item handed out and not yet destroyed. The adapter-level callbacks look views up here,
     * so a view whose Item was removed gets no more events.
     */
    private final List<Item> items = new ArrayList<>();

    public GdtFeedFullVideoAdapter(Activity activity, String posId, SjmSize viewSize, SjmExpressFeedFullVideoListener adListener) {
        super(activity, posId, viewSize, adListener);
    }

    @Override
    public void loadAd(int count) {
        // Without a requested size it asks for full width (-1) and automatic height (-2). With
        // SjmSize(640, 360) it asks for 640 by 360.
        ADSize size = viewSize == null ? new ADSize(FULL_WIDTH, AUTO_HEIGHT)
                : new ADSize(viewSize.getWidth(), viewSize.getHeight());
        // Each call creates a fresh NativeExpressAD that reports back to this adapter, so items
        // can hold views from several loads.
        new NativeExpressAD(getActivity(), size, posId, this).loadAD(count);
    }

    /**
     * Linear search by identity; returns null when the view belongs to no live Item.
     */
    private Item find(NativeExpressADView view) {
        for (Item item : items) {
            if (item.view == view) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onAdError(SjmAdError error) {
        onSjmAdError(error);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        if (list == null || list.isEmpty()) {
            // isAdLoading is still set at this point, so an empty result counts as a load failure
            // that adapterListener can retry.
            onSjmAdError(new SjmAdError(0, "no ad"));
            return;
        }
        // Cleared only once there is something to hand over; errors after this go to the caller's
        // listener.
        isAdLoading = false;
        List<SjmExpressFeedFullVideoAd> ads = new ArrayList<>();
        for (NativeExpressADView view : list) {
            // Each view is recorded in items before the caller receives it, so its later callbacks
            // can be matched to it.
            Item item = new Item(view);
            items.add(item);
            ads.add(item);
        }
        if (adListener != null) {
            adListener.onSjmFeedFullVideoLoad(ads);
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        // The event is dropped when the view's Item was destroyed or the caller never set an
        // interaction listener.
        Item item = find(view);
        if (item != null && item.interactionListener != null) {
            item.interactionListener.onRenderFail(view, new SjmAdError(0, "render fail"));
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        Item item = find(view);
        if (item != null && item.interactionListener != null) {
            item.interactionListener.onRenderSuccess(view, view.getWidth(), view.getHeight());
        }
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        Item item = find(view);
        if (item != null && item.interactionListener != null) {
            // The interaction type passed on for clicks and shows is always 0.
            item.interactionListener.onAdClicked(view, 0);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        Item item = find(view);
        if (item != null && item.interactionListener != null) {
            item.interactionListener.onAdShow(view, 0);
        }
    }

    /**
     * One GDT express view as a SjmExpressFeedFullVideoAd.
     */
    class Item implements SjmExpressFeedFullVideoAd, NativeExpressMediaListener {
        final NativeExpressADView view;
        /**
         * Set by the caller. While it is null, render, click and show events for this view are not
         * forwarded.
         */
        FeedFullVideoAdInteractionListener interactionListener;
        FeedVideoPlayListener videoPlayListener;

        Item(NativeExpressADView view) {
            this.view = view;
        }

        @Override
        public void onSjmVideoPlayListener(FeedVideoPlayListener videoPlayListener) {
            this.videoPlayListener = videoPlayListener;
            // This Item becomes the view's media listener only here, after videoPlayListener is
            // set; the video callbacks below rely on that order.
            view.setMediaListener(this);
        }

        /**
         * GDT express views take no per-view interrupt setting.
         */
        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
        }

        @Override
        public void setExpressInteractionListener(FeedFullVideoAdInteractionListener expressAdInteractionListener) {
            this.interactionListener = expressAdInteractionListener;
        }

        @Override
        public void render() {
            view.render();
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void render(ViewGroup container) {
            // Whatever container held is removed first, so it shows only this ad.
            container.removeAllViews();
            container.addView(view);
            view.render();
        }

        /**
         * GDT express views resume by themselves.
         */
        @Override
        public void onResume() {
        }

        @Override
        public void onDestroy() {
            // Removed from items before the view is destroyed, so later adapter-level events for
            // this view are ignored.
            items.remove(this);
            view.destroy();
        }

        @Override
        public void onVideoInit(NativeExpressADView view) {
        }

        @Override
        public void onVideoLoading(NativeExpressADView view) {
        }

        @Override
        public void onVideoReady(NativeExpressADView view, long duration) {
        }

        @Override
        public void onVideoStart(NativeExpressADView view) {
            videoPlayListener.onVideoStart();
        }

        @Override
        public void onVideoPause(NativeExpressADView view) {
            videoPlayListener.onVideoPause();
        }

        @Override
        public void onVideoComplete(NativeExpressADView view) {
            videoPlayListener.onVideoCompleted();
        }

        @Override
        public void onVideoCached(NativeExpressADView view) {
        }

        @Override
        public void onVideoError(NativeExpressADView view, AdError error) {
            // GDT's error code and message are carried over unchanged.
            videoPlayListener.onVideoError(new SjmAdError(error.getErrorCode(), error.getErrorMsg()));
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView view) {
        }

        @Override
        public void onVideoPageClose(NativeExpressADView view) {
        }
    }
}
