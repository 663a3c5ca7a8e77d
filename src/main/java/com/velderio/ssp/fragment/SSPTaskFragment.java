/*
 * Hosts the task page without a network round trip. The URL comes straight from the SDK config for
 * the channel key and is loaded into a web view that exposes TaskJsBridge to the page.
 */
package com.velderio.ssp.fragment;

import android.text.TextUtils;

import com.velderio.ssp.base.bean.SdkInfo;
import com.velderio.ssp.base.fragment.SSPExtFragment;
import com.velderio.ssp.base.tools.AdReporter;
import com.velderio.ssp.core.TaskJsBridge;

import sdk.ad.common.base.config.SdkConfig;
import sdk.ad.common.base.constants.ErrorStrings;
import sdk.ad.common.base.constants.LogMessages;
import ssp.sdk.core.base.util.StringResolver;

public class SSPTaskFragment extends SSPExtFragment {
    @Override
    protected void initWidget() {
        super.initWidget();
        this.webView.addJavascriptInterface(new TaskJsBridge(this.webView), StringResolver.resolve(ErrorStrings.TASK_BRIDGE_NAME));
    }

    @Override
    public void loadData() {
        this.url = SdkConfig.getUrl(SdkInfo.KEY_CHANNEL);
        // A null or empty URL is reported under code 1056 with the resolved empty-URL message, and
        // no page is loaded.
        if (TextUtils.isEmpty(this.url)) {
            AdReporter.report(1056, new Exception(StringResolver.resolve(ErrorStrings.EMPTY_URL_ERROR)));
        } else {
            this.webView.loadUrl(this.url);
            AdReporter.log(StringResolver.resolve(LogMessages.TASK_PAGE_LOADED));
        }
    }
}
