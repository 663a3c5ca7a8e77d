/*
 * Runs each request on a shared worker pool and opens an HttpURLConnection. It writes the optional
 * JSON body and reads the whole reply as UTF-8. It then posts exactly one success or failure
 * callback to the main looper. send and get differ only in the method and whether a body is
 * written.
 */
package sdk.ad.common.base.net;

import android.os.Handler;
import android.os.Looper;

import com.velderio.ssp.base.listener.RequestCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SSP网络请求：POSTs a JSON body on a worker thread and answers on the main thread.
 */
public class HttpRequest {
    /**
     * A cached pool starts threads as requests need them and reuses idle ones, so concurrent
     * requests do not queue behind one another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * In milliseconds; it applies separately to connecting and to reading, so a slow request can
     * take up to 30 s before failing.
     */
    private static final int TIMEOUT = 15000;

    /**
     * HTTP 200 gives callback.success(body); any other status or an I/O error gives
     * callback.failed(message). Both are posted to the main looper.
     */
    public void send(String url, String json, RequestCallback callback) {
        // A null body becomes "", so a POST still sends the JSON content type and an empty body.
        request("POST", url, json == null ? "" : json, callback);
    }

    /**
     * A plain GET (the ads' tracking urls); answers like send.
     */
    public void get(String url, RequestCallback callback) {
        // A null body marks a GET: request then skips setDoOutput and the content type.
        request("GET", url, null, callback);
    }

    private void request(final String method, final String url, final String json, final RequestCallback callback) {
        // The handler is bound to the main looper, so callbacks reach the main thread whichever
        // thread called send or get.
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    // A malformed URL throws here and ends in the failure branch like any I/O
                    // error.
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod(method);
                    conn.setConnectTimeout(TIMEOUT);
                    conn.setReadTimeout(TIMEOUT);
                    if (json != null) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        try (OutputStream out = conn.getOutputStream()) {
                            out.write(json.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    final int code = conn.getResponseCode();
                    // Codes 400 and above read the error stream, which can be null; read turns
                    // that into "".
                    final String result = read(code < 400 ? conn.getInputStream() : conn.getErrorStream());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only 200 counts as success. For example, a 204 or 302 reply goes to
                            // failed as "HTTP 204 " followed by its body.
                            if (code == HttpURLConnection.HTTP_OK) {
                                callback.success(result);
                            } else {
                                callback.failed("HTTP " + code + " " + result);
                            }
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Some exceptions have no message, so toString is the fallback and
                            // failed never gets null.
                            callback.failed(e.getMessage() != null ? e.getMessage() : e.toString());
                        }
                    });
                } finally {
                    if (conn != null) {
                        // Runs after the body has been fully read, so the posted callback never
                        // depends on the open connection.
                        conn.disconnect();
                    }
                }
            }
        });
    }

    private static String read(InputStream in) throws Exception {
        if (in == null) {
            return "";
        }
        // try-with-resources closes the stream even when a read fails.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
