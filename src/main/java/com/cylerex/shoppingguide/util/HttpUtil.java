/*
 * Each call builds the full address and starts a new thread. That thread reads the body and parses
 * it with JSONTokener into an object, array or plain value. Any failure (connection, non-200
 * status or bad JSON) is logged, and exactly one callback is posted to the main thread.
 */
package com.cylerex.shoppingguide.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app231140.R;

import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs a path under the goods server's address (the string api_base_url) on a background thread and
 * hands the parsed JSON, or the failure, back on the main thread.
 */
public class HttpUtil {

    public interface Callback {
        void onSuccess(Object json);

        void onFailure(Exception e);
    }

    /**
     * Bound to the main looper, so the posted callbacks run on the UI thread whichever thread
     * posts them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void get(Context context, String path, final Callback callback) {
        final String url = context.getString(R.string.api_base_url) + path;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object json = null;
                Exception error = null;
                try {
                    json = new JSONTokener(read(url)).nextValue();
                } catch (Exception e) {
                    LogUtil.log("GET " + url + " failed: " + e);
                    error = e;
                }
                // Copied into final locals because the anonymous Runnable below can capture only
                // final values.
                final Object result = json;
                final Exception failure = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(failure);
                        }
                    }
                });
            }
        }).start();
    }

    private static String read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both values are in milliseconds, so a stalled connect or a stalled read fails after five
        // seconds each instead of blocking the thread.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            // Any other status, for example 404, becomes an exception that carries the code and
            // reaches the caller as onFailure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        } finally {
            // Runs on success and on every throw, so the connection is released either way.
            connection.disconnect();
        }
    }
}
