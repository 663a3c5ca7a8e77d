/*
 * Adds a 3dp horizontal progress bar pinned to the top of SSPBaseWebView and drives it from the
 * base class's progress hook, showing it during a load and hiding it at 100.
 */
package com.velderio.ssp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.velderio.ssp.base.tools.ViewUtil;

/**
 * SSPBaseWebView with a thin horizontal progress bar along its top edge, shown while a page loads.
 */
public class SSPProgressWebView extends SSPBaseWebView {

    private ProgressBar progressBar;

    public SSPProgressWebView(Context context) {
        super(context);
        initProgressBar(context);
    }

    public SSPProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProgressBar(context);
    }

    private void initProgressBar(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        // WebView is an AbsoluteLayout, so these params place the bar at x 0, y 0; on a density of
        // 2 the height is 3 * 2 + 0.5 = 6.5, cut to 6px.
        addView(progressBar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dp2px(3), 0, 0));
    }

    @Override
    protected void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }
}
