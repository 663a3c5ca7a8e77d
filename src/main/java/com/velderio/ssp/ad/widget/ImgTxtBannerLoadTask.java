/*
 * Fills an image-text banner from its adInfo. It hides and wires the close button, sets the title,
 * sizes the image view and starts the image load. The load's callback later reveals the button and
 * reports the show. Each step is skipped when its view is null.
 */
package com.velderio.ssp.ad.widget;

import android.text.TextUtils;
import android.view.View;

/**
 * 图文Banner广告加载任务
 */
class ImgTxtBannerLoadTask implements Runnable {

    final ImgTxtBannerAdView view;

    ImgTxtBannerLoadTask(ImgTxtBannerAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // 关闭按钮处理
        if (view.closeButton != null) {
            view.closeButton.setVisibility(View.INVISIBLE);
            // Close uses ImgTxtBannerCloseListener, which hides this view and reports the dismissal.
            view.closeButton.setOnClickListener(new ImgTxtBannerCloseListener(this));
        }

        // 标题
        if (view.title != null) {
            view.title.setText(view.adInfo.getTitle());
        }

        // 图片
        if (view.image != null) {
            // Sizing happens before the load starts, and the success callback may later replace
            // the height using the real bitmap.
            view.updateImageSize();
            // When no icon is given, the main image is copied into the icon field, so adInfo
            // carries a non-empty icon whenever img is non-empty.
            if (TextUtils.isEmpty(view.adInfo.getIcon())) {
                view.adInfo.setIcon(view.adInfo.getImg());
            }
            view.image.loadImage(view.adInfo.getImg(), new ImgTxtBannerImageCallback(this));
        }
    }
}
