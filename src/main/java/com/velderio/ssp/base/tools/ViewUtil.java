package com.velderio.ssp.base.tools;

import android.content.res.Resources;
import android.text.TextUtils;

/**
 * Size and text helpers for views built in code. Sizes come from the system display metrics, so
 * they work before any Activity or Context exists (e.g. in an activity constructor).
 */
public class ViewUtil {

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Title text for a single-line view: null becomes empty, surrounding blanks are trimmed.
     */
    public static CharSequence formatTitle(String title) {
        return trim(title);
    }

    /**
     * Description text for a single-line view: null becomes empty, surrounding blanks are trimmed.
     */
    public static CharSequence formatDesc(String desc) {
        return trim(desc);
    }

    private static CharSequence trim(String text) {
        return TextUtils.isEmpty(text) ? "" : text.trim();
    }
}
