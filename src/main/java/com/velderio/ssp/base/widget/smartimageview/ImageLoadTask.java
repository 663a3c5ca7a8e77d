package com.velderio.ssp.base.widget.smartimageview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one image URL with HttpURLConnection and decodes it. Run it on a worker thread; the
 * result goes to the listener on the main thread.
 */
public class ImageLoadTask implements Runnable {

    private static final int TIMEOUT = 15000;

    /**
     * Both methods are called on the main thread.
     */
    public interface OnLoadListener {
        /**
         * @param bitmap the decoded image
         */
        void onSuccess(Bitmap bitmap);

        void onFail();
    }

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final String url;
    private final OnLoadListener listener;

    public ImageLoadTask(String url, OnLoadListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        final Bitmap bitmap = download(url);
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null) {
                    listener.onSuccess(bitmap);
                } else {
                    listener.onFail();
                }
            }
        });
    }

    /**
     * @return the image, or null when the URL is empty, the request fails or the data is no image
     */
    static Bitmap download(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setInstanceFollowRedirects(true);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
