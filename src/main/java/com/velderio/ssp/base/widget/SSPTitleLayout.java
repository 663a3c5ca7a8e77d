/*
 * Builds a vertical title bar in code: a white LinearLayout holding a view as tall as the system
 * status bar, then a 48dp RelativeLayout with a 48dp back button on the left and a single-line
 * centred title. The constructor creates every child view, so the setters only change the
 * visibility, colours, text and back image of views that already exist.
 */
package com.velderio.ssp.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velderio.ssp.R;
import com.velderio.ssp.base.tools.ViewUtil;

/**
 * Title bar of the SDK screens: a view the height of the status bar, then a bar with a back button
 * and a centred title. The back button back-presses the hosting activity.
 */
public class SSPTitleLayout extends LinearLayout {

    private static final int DEFAULT_FONT_COLOR = Color.parseColor("#333333");

    private View statusView;
    private RelativeLayout titleBar;
    private ImageView backView;
    private TextView titleView;

    public SSPTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        statusView = new View(context);
        // Fills the space the status bar covers once StatusBarUtil lays the content under it; its
        // height is 0 when the system defines no status_bar_height.
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, getStatusBarHeight()));

        titleBar = new RelativeLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtil.dp2px(48)));

        backView = new ImageView(context);
        backView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // 12dp of padding on each side of the 48dp square leaves a 24dp area for the icon, which
        // CENTER_INSIDE scales down to fit but never scales up.
        backView.setPadding(ViewUtil.dp2px(12), ViewUtil.dp2px(12), ViewUtil.dp2px(12), ViewUtil.dp2px(12));
        // The only back icon is white; it is tinted to the font colour until another image is set.
        backView.setImageResource(R.drawable.ssp_icon_white_back);
        backView.setColorFilter(DEFAULT_FONT_COLOR, PorterDuff.Mode.SRC_IN);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing when the layout was inflated with a context that is not
                // an Activity, such as the application context.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(ViewUtil.dp2px(48), ViewUtil.dp2px(48));
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleBar.addView(backView, backParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(DEFAULT_FONT_COLOR);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Equal 48dp margins on both sides keep the title centred on the whole bar even though the
        // back button sits only on the left, and they keep the text from running under the button.
        titleParams.leftMargin = ViewUtil.dp2px(48);
        titleParams.rightMargin = ViewUtil.dp2px(48);
        titleBar.addView(titleView, titleParams);
    }

    public void setStatusViewVisible(boolean visible) {
        statusView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows or hides the whole bar below the status view (back button and title).
     */
    public void setTitleVisible(boolean visible) {
        titleBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    public void setBackImg(int resId) {
        // Clearing the tint lets the new image keep its own colours; setFontColor changes only the
        // title text and never touches the back icon.
        backView.clearColorFilter();
        backView.setImageResource(resId);
    }

    public void setFontColor(int color) {
        titleView.setTextColor(color);
    }

    private int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
