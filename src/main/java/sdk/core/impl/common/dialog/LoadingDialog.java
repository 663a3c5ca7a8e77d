/*
 * Shows a centred spinner on a rounded dark panel, with a message line that collapses when empty.
 * setMessage can be called before or while the dialog is showing.
 */
package sdk.core.impl.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velderio.ssp.base.tools.BackgroundUtil;
import com.velderio.ssp.base.tools.ViewUtil;

/**
 * Spinner with an optional message below it; the message is hidden while empty.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches don't close it; back still does unless the caller makes it
        // non-cancelable.
        setCanceledOnTouchOutside(false);

        int padding = ViewUtil.dp2px(20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        // The ARGB value #CC000000 is black at about 80 % opacity, so the content behind shows
        // faintly.
        BackgroundUtil.setRoundBackground(root, ViewUtil.dp2px(8), Color.parseColor("#CC000000"));

        root.addView(new ProgressBar(activity));

        messageView = new TextView(activity);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setPadding(0, ViewUtil.dp2px(10), 0, 0);
        // Starts GONE so a dialog with no message shows only the spinner, with no empty gap.
        messageView.setVisibility(View.GONE);
        root.addView(messageView);

        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // Both null and "" give GONE, so clearing the message collapses the line again.
        messageView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
