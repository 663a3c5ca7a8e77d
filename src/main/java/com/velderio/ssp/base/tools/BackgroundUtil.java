package com.velderio.ssp.base.tools;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Backgrounds drawn in code.
 */
public class BackgroundUtil {

    /**
     * Gives the view a solid background of the given color with rounded corners; radius is in px.
     */
    public static void setRoundBackground(View view, int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        view.setBackground(drawable);
    }
}
