/*
 * Handles notification broadcasts. onReceive copies the title, type and data extras into fields,
 * and for the notify action it opens the data as an external link or in SSPWebActivity. The other
 * action is accepted but does nothing.
 */
package com.velderio.ssp.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import sdk.lib.core.base.strings.CommonStrings;
import sdk.ad.common.base.constants.ErrorStrings;
import ssp.sdk.core.base.util.StringResolver;

import com.velderio.ssp.base.activity.SSPWebActivity;
import com.velderio.ssp.base.tools.IntentUtil;

/**
 * 通知的广播接收者<br>
 */
public class SSPNtReceiver extends BroadcastReceiver {

    /**
     * Senders must use these same names for the action and extras to be recognized.
     */
    public static final String ACTION_NOTIFY = StringResolver.resolve(CommonStrings.NOTIFY_ACTION_NOTIFY);
    public static final String ACTION_OTHER = StringResolver.resolve(CommonStrings.NOTIFY_ACTION_OTHER);

    public static final String EXTRA_TITLE = StringResolver.resolve(ErrorStrings.NOTIFY_EXTRA_TITLE);
    public static final String EXTRA_TYPE = StringResolver.resolve(ErrorStrings.NOTIFY_EXTRA_TYPE);
    public static final String EXTRA_DATA = StringResolver.resolve(ErrorStrings.NOTIFY_EXTRA_DATA);

    private String title;
    private int type;
    private String data;

    private Context context;

    private void handleNotification() {
        // Nothing opens without a context and non-empty data, whatever the type.
        if (context == null || TextUtils.isEmpty(data)) {
            return;
        }

        // A missing type extra reads as 0 and falls to default. Type 1 with a URL in data fires
        // ACTION_VIEW for it, and type 2 opens SSPWebActivity in link mode with an optional title.
        switch (type) {
            case 1: {
                // 链接
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                // NEW_TASK is required because a receiver's context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If IntentUtil.canHandle rejects the intent, the link is dropped silently.
                if (IntentUtil.canHandle(intent)) {
                    context.startActivity(intent);
                }
                break;
            }
            case 2: {

                Intent webIntent = new Intent(context, SSPWebActivity.class);
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webIntent.putExtra(SSPWebActivity.TYPE, SSPWebActivity.T_LINK);
                webIntent.putExtra(SSPWebActivity.DATA, data);
                if (!TextUtils.isEmpty(title)) {
                    webIntent.putExtra(SSPWebActivity.TITLE, title);
                }
                context.startActivity(webIntent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        this.context = context;

        // Exceptions from reading extras or starting an activity are swallowed here.
        try {
            String action = intent.getAction();
            title = intent.getStringExtra(EXTRA_TITLE);
            type = intent.getIntExtra(EXTRA_TYPE, 0);
            data = intent.getStringExtra(EXTRA_DATA);

            if (ACTION_NOTIFY.equals(action)) {
                handleNotification();
            } else if (ACTION_OTHER.equals(action)) {
                // 目前暂不处理
            }
        } catch (Exception ignore) {
        }
    }
}
