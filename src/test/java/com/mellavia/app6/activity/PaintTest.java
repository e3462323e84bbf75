/*
 * Robolectric tests for PaintActivity and its static fill. Tapping with a swatch colours the
 * enclosed area of picture 101 fetched from the stub server, the colour-picker dialog supplies
 * another colour, finishing saves the painted bitmap under the image id and opens
 * EditImageActivity, and reopening shows the saved colours. A separate test checks that fill stops
 * at outline pixels.
 */
package com.mellavia.app6.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.*;

import com.google.gson.Gson;
import com.mellavia.app6.R;
import com.mellavia.app6.model.ImagesModel;
import com.mellavia.app6.utils.FileUtils;
import com.mellavia.app6.view.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PaintTest {
    /**
     * Lenient Gson parsing accepts the single quotes, giving image 101 with a relative imageUrl.
     */
    private static final ImagesModel MODEL = new Gson().fromJson("{imageId:101,imageUrl:'pictures/ring.png'}", ImagesModel.class);

    private static Bitmap picture(PaintActivity activity) {
        // The bitmap behind the TouchImageView, addressed in picture pixel coordinates.
        return ((BitmapDrawable) activity.imageDraw.getDrawable()).getBitmap();
    }

    /** Taps the picture at (x, y) in picture coordinates. */
    private static void tap(TouchImageView view, float x, float y) {
        float[] p = {x, y};
        // Maps picture coordinates to screen through the view's current matrix, the reverse of
        // what TouchImageView does on a tap, so the tap lands on picture pixel (x, y) at any fit
        // scale.
        view.getImageMatrix().mapPoints(p);
        long t = SystemClock.uptimeMillis();
        // Down then up 10 ms later with no move, which the gesture detector reports as a single
        // tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, p[0], p[1], 0));
    }

    /**
     * Clicks a child of the pager's first page, so only swatches on page 0 are reachable.
     */
    private static void swatch(View pager, int index) {
        ((ViewGroup) ((ViewGroup) pager).getChildAt(0)).getChildAt(index).performClick();
    }

    @Test
    public void coloursAreasAndOpensTheEditScreen() throws Exception {
        Helper.startServer();
        PaintActivity activity = Robolectric.buildActivity(PaintActivity.class, new Intent().putExtra("imagemodel", MODEL)).setup().get();
        // The picture arrives from the server asynchronously, and the progress view must be gone
        // once it is shown.
        Helper.waitFor(() -> activity.imageDraw.getDrawable() != null);
        assertEquals(View.GONE, activity.progress.getVisibility());

        swatch(activity.pager_color, 1);
        // Swatch 1 colours the area around (100, 100) but leaves (5, 5) white, so outlines in the
        // picture must separate them.
        tap(activity.imageDraw, 100, 100);
        assertEquals(Color.parseColor("#FB8C00"), picture(activity).getPixel(100, 100));
        assertEquals(Color.WHITE, picture(activity).getPixel(5, 5));

        activity.btn_color_picker.performClick();
        Helper.waitFor(() -> activity.pager_pick_color.getChildCount() > 0);
        swatch(activity.pager_pick_color, 0);
        assertEquals(View.GONE, activity.layout_dialog.getVisibility());
        // Picking a swatch closes the dialog; the fill from (5, 5) must also reach (195, 5), so
        // that region is connected.
        tap(activity.imageDraw, 5, 5);
        assertEquals(Color.parseColor("#E53935"), picture(activity).getPixel(195, 5));
        activity.btn_color_picker.performClick();
        // Opening the picker again and closing it must hide the dialog without picking.
        activity.btn_close.performClick();
        assertEquals(View.GONE, activity.layout_dialog.getVisibility());

        // Finishing writes the painted bitmap to the local file for id 101 and starts
        // EditImageActivity.
        shadowOf(activity).clickMenuItem(R.id.iv_finish);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(EditImageActivity.class, edit).setup().get());
        assertEquals(Color.parseColor("#FB8C00"), FileUtils.getlocalBitmap("101", activity).getPixel(100, 100));

        // A fresh PaintActivity must show the saved bitmap, so the second colour is still at (5,
        // 5).
        PaintActivity again = Robolectric.buildActivity(PaintActivity.class, new Intent().putExtra("imagemodel", MODEL)).setup().get();
        assertEquals(Color.parseColor("#E53935"), picture(again).getPixel(5, 5));
    }

    @Test
    public void fillStopsAtOutlinesAndKeepsTheSameColour() {
        Bitmap bitmap = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // A black column at x 2 splits the 5x5 white bitmap into two regions.
        for (int y = 0; y < 5; y++) {
            bitmap.setPixel(2, y, Color.BLACK);
        }
        // Filling from (0, 0) reaches (1, 4) on the left but neither the outline nor the right
        // side.
        PaintActivity.fill(bitmap, 0, 0, Color.RED);
        assertEquals(Color.RED, bitmap.getPixel(1, 4));
        assertEquals(Color.BLACK, bitmap.getPixel(2, 2));
        assertEquals(Color.WHITE, bitmap.getPixel(3, 0));
        // Filling the black column with black must change nothing, leaving the red region
        // untouched.
        PaintActivity.fill(bitmap, 2, 0, Color.BLACK);
        assertEquals(Color.RED, bitmap.getPixel(1, 0));
        assertEquals(Color.BLACK, bitmap.getPixel(2, 4));
    }
}
