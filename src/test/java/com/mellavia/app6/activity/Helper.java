/*
 * Shared test helpers: one StubServer per JVM serving files from stubs/server/data, a loop that
 * lets background HTTP results land on the main looper, a synthetic vertical drag, and a way to
 * press entries of the latest dialog by their text.
 */
package com.mellavia.app6.activity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** Starts the stand-in server and drives the screens as a person would. */
public class Helper {
    /**
     * Static and package-visible so MessagesTest can stop it and set it to null, after which the
     * next startServer starts a fresh one.
     */
    static HttpServer server;

    public static synchronized void startServer() throws IOException {
        try {
            if (server == null) {
                // Under the class lock, repeated calls from many tests start the server once; if
                // another process already holds the port, the BindException is swallowed, server
                // stays null, every later call tries again, and tests use whichever server holds
                // the port.
                server = StubServer.start(StubServer.PORT, Paths.get("stubs/server/data"));
            }
        } catch (BindException startedByAnotherSandbox) {
        }
    }

    /** Runs the main looper until the condition holds; results arrive from other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with 20 ms sleeps gives roughly a ten-second limit, plus the time each idle
        // and check take.
        for (int i = 0; i < 500; i++) {
            // Tasks posted to the main looper, such as HttpUtil callbacks, run here when the test
            // idles it.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** A finger down at y1, up at y2. */
    public static void drag(View view, float y1, float y2) {
        long t = SystemClock.uptimeMillis();
        // All three events share the same down time, as one gesture requires; x stays at 100, and
        // the tests use a drag from 10 down to 400 to pull a list for refresh.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 100, y2, 0));
    }

    /** Taps the item of the shown sheet whose text is given. */
    public static void tapSheetItem(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the latest dialog's window, so the sheet must already be showing;
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        // The text usually sits on a child of the clickable row, so parents are climbed until one
        // has a click listener.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }
}
