/*
 * Every request is built as the server_url string plus a path and handed to run, which executes it
 * on a shared pool of four threads and posts the outcome back through a main-looper Handler.
 * getJson parses the body with Gson into the given Type, getBitmap decodes it as an image, and
 * loadImage uses the view tag to drop results that arrive after the view was given another URL.
 */
package com.mellavia.app6.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.mellavia.app6.R;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * GETs from the server named by the server_url setting, off the main thread; results come back on
 * the main thread, null when the request failed.
 */
public class HttpUtil {
    public interface Callback<T> {
        void onResult(T result);
    }

    /**
     * At most four requests run at once; further ones wait in the pool's queue.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(4);
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever worker posts them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static String url(Context context, String path) {
        // Plain concatenation with no separator added, so the slash between base and path must
        // come from one of the two strings.
        return context.getString(R.string.server_url) + path;
    }

    public static <T> void getJson(Context context, String path, Type type, Callback<T> callback) {
        // Resolved before queuing, so the worker lambda captures only the finished string and not
        // the Context.
        String url = url(context, path);
        run(() -> {
            try (InputStream in = new URL(url).openStream()) {
                // Gson returns null for an empty body, which the callback cannot tell apart from a
                // failed request; the type argument decides what object is built.
                return new Gson().<T>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
            }
        }, callback);
    }

    public static void getBitmap(String url, Callback<Bitmap> callback) {
        run(() -> {
            try (InputStream in = new URL(url).openStream()) {
                // decodeStream returns null for bytes that are not an image, so null covers both a
                // failed request and an undecodable body.
                return BitmapFactory.decodeStream(in);
            }
        }, callback);
    }

    /** Shows the picture at url in view, unless the view was given another picture meanwhile. */
    public static void loadImage(ImageView view, String url) {
        // Clearing first stops a reused view from showing its previous picture while the new one
        // loads.
        view.setImageDrawable(null);
        view.setTag(url);
        getBitmap(url, bitmap -> {
            // Each call overwrites the tag, so if the view was rebound from URL A to URL B before
            // A's bitmap arrives, A's result fails this check and is dropped.
            if (url.equals(view.getTag())) {
                view.setImageBitmap(bitmap);
            }
        });
    }

    private static <T> void run(Callable<T> call, Callback<T> callback) {
        POOL.execute(() -> {
            T result = null;
            try {
                // Any Exception, checked or runtime, is logged and leaves the result null, and the
                // callback is still posted, so callers must treat null as failure.
                result = call.call();
            } catch (Exception e) {
                Log.w("HttpUtil", e);
            }
            // Copied into an effectively final local because the lambda below cannot capture the
            // reassigned result.
            T r = result;
            MAIN.post(() -> callback.onResult(r));
        });
    }
}
