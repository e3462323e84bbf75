/*
 * One Matrix alone decides where the drawable is placed: fit resets it so the whole picture is
 * centred, pinches scale it around the fingers' focus, and drags translate it. Every touch goes to
 * both detectors, so one gesture can scale and scroll at the same time. Taps are mapped back
 * through the inverse matrix, so the listener gets drawable pixel coordinates at any zoom or pan.
 */
package com.mellavia.app6.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that is pinched to zoom and dragged, and reports taps in picture coordinates. */
public class TouchImageView extends AppCompatImageView {
    public interface OnPictureTapListener {
        void onPictureTap(int x, int y);
    }

    /**
     * Changed in place and re-applied with setImageMatrix after every change; the MATRIX scale
     * type set in the constructor is what makes the view use it.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnPictureTapListener tapListener;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // postScale composes with the current matrix, so successive pinches multiply and
                // there is no lower or upper zoom limit.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The detector reports distance as previous position minus current, hence the
                // negation so the picture follows the finger; panning is not bounded.
                matrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(matrix);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Matrix inverse = new Matrix();
                float[] p = {e.getX(), e.getY()};
                // Example: with the picture shown at 2x and shifted by (10, 0), a tap at (30, 40)
                // maps back to picture point (10, 20).
                matrix.invert(inverse);
                inverse.mapPoints(p);
                // Bounds are checked in drawable coordinates, so taps on the empty margin around a
                // fitted picture never reach the listener.
                if (tapListener != null && getDrawable() != null && getDrawable().getBounds().contains((int) p[0], (int) p[1])) {
                    tapListener.onPictureTap((int) p[0], (int) p[1]);
                }
                return true;
            }
        });
    }

    public void setOnPictureTapListener(OnPictureTapListener listener) {
        tapListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // A new bitmap is always refitted, which discards any zoom and pan the user had.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refit on resize too, because a bitmap set before layout meets a width of 0 and fit skips
        // it.
        fit();
    }

    /** Shows the whole picture, centred. */
    private void fit() {
        if (getDrawable() != null && getWidth() > 0) {
            // CENTER keeps the aspect ratio and centres: a 200x100 picture in a 400x400 view
            // scales by 2 to 400x200 and sits at y 100.
            matrix.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            setImageMatrix(matrix);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the event so the view keeps receiving the whole gesture; the detectors'
        // own return values are ignored.
        return true;
    }
}
