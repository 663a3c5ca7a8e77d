/*
 * Builds the text banner's child views from scratch. It clears the old children and adds a white,
 * full-width text view with 10 dp padding, 14 sp text and the #333333 text colour, then adds the
 * close button and the logo.
 */
package com.velderio.ssp.ad.widget;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderio.ssp.base.tools.ViewUtil;

class TxtBannerInitTask implements Runnable {

    final TxtBannerAdView view;

    TxtBannerInitTask(TxtBannerAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Clearing first lets this task run again without stacking duplicate children, and
        // textView is replaced with a new instance each time.
        view.removeAllViews();

        view.textView = new TextView(view.getContext());
        view.textView.setBackgroundColor(Color.WHITE);
        view.textView.setTextSize(14);
        int padding = ViewUtil.dp2px(10);
        view.textView.setPadding(padding, padding, padding, padding);
        view.textView.setTextColor(Color.parseColor("#333333"));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.textView.setLayoutParams(textParams);
        view.addView(view.textView);

        // The close button and logo are added after the text view, so they come after it in child
        // order.
        view.addCloseButton();
        view.addLogo();
    }
}
