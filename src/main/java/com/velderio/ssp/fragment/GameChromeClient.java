/*
 * Routes the game page's file-upload requests to the fragment's image chooser. Each entry point
 * stores the WebView's callback on the fragment, and onActivityResult later delivers the chosen
 * image and clears it.
 */
package com.velderio.ssp.fragment;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GameChromeClient extends WebChromeClient {
    final SSPGameFragment fragment;

    GameChromeClient(SSPGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        this.fragment.filePathCallback = filePathCallback;
        this.fragment.openImageChooser();
        // Returning true tells the WebView that the request is handled here, so filePathCallback
        // must later receive a value, even null on cancel.
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        this.fragment.fileCallback = uploadMsg;
        this.fragment.openImageChooser();
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        this.fragment.fileCallback = uploadMsg;
        this.fragment.openImageChooser();
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        this.fragment.fileCallback = uploadMsg;
        this.fragment.openImageChooser();
    }
}
