/*
 * Builds a two-button dialog in code, without an XML layout. The constructor creates all views, so
 * setContent and setClickListener can be called in any order before or after show. Each button
 * reports its own fixed boolean to the listener; with no listener set, a click simply dismisses.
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
import android.widget.TextView;

import com.velderio.ssp.base.tools.BackgroundUtil;
import com.velderio.ssp.base.tools.ViewUtil;

/**
 * Dialog with a title, a message and cancel / confirm buttons. The content is set after show();
 * a click is handed to the ConfirmClickListener, which decides when to dismiss.
 */
public class ConfirmDialog extends Dialog {

    /**
     * A listener that is set owns dismissal: the dialog stays open until the listener calls
     * dismiss.
     */
    public interface ConfirmClickListener {
        /**
         * @param confirm true for the confirm button, false for cancel
         */
        void click(boolean confirm);
    }

    /**
     * While null, either button just dismisses the dialog.
     */
    private ConfirmClickListener clickListener;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView cancelView;
    private final TextView okView;

    public ConfirmDialog(Activity activity) {
        super(activity);
        // Has to come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only outside touches are blocked; the back key still cancels unless setCancelable(false)
        // is called.
        setCanceledOnTouchOutside(false);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // 20 dp on the sides and top and 12 dp at the bottom, so the buttons sit closer to the
        // edge.
        root.setPadding(ViewUtil.dp2px(20), ViewUtil.dp2px(20), ViewUtil.dp2px(20), ViewUtil.dp2px(12));
        BackgroundUtil.setRoundBackground(root, ViewUtil.dp2px(8), Color.WHITE);

        titleView = new TextView(activity);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        messageView = new TextView(activity);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setTextColor(Color.parseColor("#666666"));
        messageView.setPadding(0, ViewUtil.dp2px(12), 0, ViewUtil.dp2px(16));
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Cancel is grey and confirm is blue; the boolean fixes what each button reports.
        cancelView = createButton(activity, Color.parseColor("#999999"), false);
        okView = createButton(activity, Color.parseColor("#1E88E5"), true);
        // A width of 0 with weight 1 on both buttons splits the row into equal halves at 44 dp
        // tall.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, ViewUtil.dp2px(44), 1));
        buttons.addView(okView, new LinearLayout.LayoutParams(0, ViewUtil.dp2px(44), 1));
        root.addView(buttons);

        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background lets the rounded white root show its corners instead
            // of the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setClickListener(ConfirmClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The views exist from construction, so this works whether or not the dialog is showing.
     */
    public void setContent(String title, String message, String cancel, String ok) {
        titleView.setText(title);
        messageView.setText(message);
        cancelView.setText(cancel);
        okView.setText(ok);
    }

    private TextView createButton(Activity activity, int color, final boolean confirm) {
        TextView button = new TextView(activity);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirm is captured per button, so cancel always reports false and OK always
                // reports true.
                if (clickListener != null) {
                    clickListener.click(confirm);
                } else {
                    dismiss();
                }
            }
        });
        return button;
    }
}
