package com.velderio.ssp.base.widget.smartimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * ImageView that shows an image from a URL. The download runs on a worker thread; the bitmap is
 * set and the listener called on the main thread. Only the latest requested URL is shown.
 */
public class SmartImageView extends ImageView {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ssp-image");
            thread.setDaemon(true);
            return thread;
        }
    });

    private String currentUrl;

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        loadImage(url, null);
    }

    /**
     * Loads the URL and shows it. The listener gets onSuccess with the shown bitmap, or onFail;
     * a result for a URL replaced by a later call is dropped.
     */
    public void loadImage(final String url, final ImageLoadTask.OnLoadListener listener) {
        currentUrl = url;
        EXECUTOR.execute(new ImageLoadTask(url, new ImageLoadTask.OnLoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (!isCurrent(url)) {
                    return;
                }
                setImageBitmap(bitmap);
                if (listener != null) {
                    listener.onSuccess(bitmap);
                }
            }

            @Override
            public void onFail() {
                if (isCurrent(url) && listener != null) {
                    listener.onFail();
                }
            }
        }));
    }

    private boolean isCurrent(String url) {
        return url == null ? currentUrl == null : url.equals(currentUrl);
    }
}
