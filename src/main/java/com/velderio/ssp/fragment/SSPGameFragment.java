/*
 * Hosts the game page. loadData posts SDK and device identifiers to the game URL endpoint, and
 * GameLoadCallback loads the returned URL into the inherited web view. initWidget wires in the
 * JavaScript bridge and the chrome and view clients. The page calls the bridge methods off the UI
 * thread, and each one posts a task back to the web view. File inputs open an image chooser with
 * request code 102, and the callback stored by GameChromeClient is answered in onActivityResult
 * and then cleared.
 */
package com.velderio.ssp.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import com.velderio.ssp.base.fragment.SSPExtFragment;
import com.velderio.ssp.base.tools.DeviceUtil;
import com.velderio.ssp.base.tools.IntentUtil;

import java.util.Calendar;

import org.json.JSONObject;

import sdk.ad.common.base.config.SdkConfig;
import sdk.ad.common.base.constants.ApiUrls;
import sdk.ad.common.base.constants.ErrorStrings;
import sdk.ad.common.base.net.HttpRequest;
import ssp.sdk.core.base.util.StringResolver;

public class SSPGameFragment extends SSPExtFragment {
    /**
     * Set by onShowFileChooser; handleFileResult answers it with an array of URIs or null and then
     * clears it.
     */
    ValueCallback<Uri[]> filePathCallback;
    /**
     * Set by the openFileChooser overloads; onActivityResult answers it with a single URI or null
     * and then clears it.
     */
    ValueCallback<Uri> fileCallback;

    // Methods exposed to the game page's JavaScript
    public class GameBridge {
        /**
         * Gives the posted tasks a path back to this fragment's web view.
         */
        final SSPGameFragment fragment = SSPGameFragment.this;

        @JavascriptInterface
        public void CheckInstall(String packageName) {
            SSPGameFragment.this.webView.post(new CheckInstallTask(this, packageName));
        }

        @JavascriptInterface
        public void OpenAPP(String packageName) {
            // The install check runs on the bridge thread, so for a package that is not installed
            // nothing is posted and the page gets no reply.
            if (IntentUtil.isAppInstalled(packageName)) {
                SSPGameFragment.this.webView.post(new OpenAppTask(this, packageName));
            }
        }

        @JavascriptInterface
        public void Browser(String url) {
            SSPGameFragment.this.webView.post(new BrowserTask(this, url));
        }

        @JavascriptInterface
        public void InstallAPP(String url) {
            SSPGameFragment.this.webView.post(new InstallAppTask(this, url));
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registered under the resolved bridge name, which is the object name the page's
        // JavaScript uses to call the GameBridge methods.
        this.webView.addJavascriptInterface(new GameBridge(), StringResolver.resolve(ErrorStrings.GAME_BRIDGE_NAME));
        this.webView.setWebChromeClient(new GameChromeClient(this));
        this.webView.setWebViewClient(new GameWebViewClient(this));
    }

    @Override
    public void loadData() {
        requestGameUrl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the chooser's request code 102 is handled, and only while a callback is waiting. If
        // both callbacks are set, the array callback takes precedence.
        if (requestCode == 102 && (this.fileCallback != null || this.filePathCallback != null)) {
            // A cancel, a non-OK result or a missing intent gives null, which still answers the
            // pending single-file request.
            Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
            if (this.filePathCallback != null) {
                handleFileResult(requestCode, resultCode, intent);
            } else if (this.fileCallback != null) {
                this.fileCallback.onReceiveValue(result);
                this.fileCallback = null;
            }
        }
    }

    private void requestGameUrl() {
        JSONObject params;
        String jsonData = "";
        try {
            String deviceCode = DeviceUtil.getDeviceCode();
            String oaId = SdkConfig.getOaId();
            params = new JSONObject();
            params.put(StringResolver.resolve(ErrorStrings.KEY_MEDIA_ID), SdkConfig.getMediaId());
            params.put(StringResolver.resolve(ErrorStrings.KEY_CHANNEL_ID), SdkConfig.getChannelId());
            params.put(StringResolver.resolve(ErrorStrings.KEY_UID), SdkConfig.getUid());
            params.put(StringResolver.resolve(ErrorStrings.KEY_DEV_ID), SdkConfig.getDevId());
            // An empty device code is sent as "0", and an empty OAID is sent as an empty string.
            // The timestamp is in milliseconds since the epoch.
            params.put(StringResolver.resolve(ErrorStrings.KEY_DEVICE_CODE), TextUtils.isEmpty(deviceCode) ? "0" : deviceCode);
            params.put(StringResolver.resolve(ErrorStrings.KEY_OAID), TextUtils.isEmpty(oaId) ? "" : oaId);
            params.put(StringResolver.resolve(ErrorStrings.KEY_DEVICE_INFO), DeviceUtil.getDeviceInfo());
            params.put(StringResolver.resolve(ErrorStrings.KEY_TIMESTAMP), Calendar.getInstance().getTime().getTime());
            jsonData = params.toString();
        } catch (Exception e) {
        }
        new HttpRequest().send(ApiUrls.GAME_URL, jsonData, new GameLoadCallback(this));
    }

    final void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // onActivityResult and handleFileResult both match on request code 102.
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 102);
    }

    private void handleFileResult(int requestCode, int resultCode, Intent intent) {
        Uri[] uris = null;
        if (requestCode == 102 && this.filePathCallback != null) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple picks arrive as ClipData and fill the array in order. A data string,
                // when present, replaces that array with one URI; for example, a single picked
                // image gives a one-element array.
                if (clipData != null) {
                    uris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uris[i] = clipData.getItemAt(i).getUri();
                    }
                }
                if (dataString != null) {
                    uris = new Uri[]{Uri.parse(dataString)};
                }
            }
            // This is called with null on cancel too, so the page's pending file input is always
            // answered, and clearing the field leaves the next chooser request to start fresh.
            this.filePathCallback.onReceiveValue(uris);
            this.filePathCallback = null;
        }
    }
}
