// Stand-in for the GDT (Tencent) ad SDK's RewardVideoAD. The ad service can't be had here: loadAD
// answers on the main looper (onADLoad and onVideoCached for a non-empty position id, onError for an
// empty one); showAD reports onADShow, onADExpose, onReward, onVideoComplete and onADClose in that
// order on the main looper. No real SDK logic.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.StandInAd;

import java.util.HashMap;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandInAd.load(posId, error -> {
            if (listener != null) listener.onError(error);
        }, () -> {
            if (listener == null) {
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!loaded || listener == null) {
                return;
            }
            loaded = false;
            listener.onADShow();
            listener.onADExpose();
            listener.onReward(new HashMap<>());
            listener.onVideoComplete();
            listener.onADClose();
        });
    }

    /** The stand-in video is never clicked, so the listener is never asked. */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
