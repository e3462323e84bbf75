/*
 * Moves bitmaps between memory, app-private files, asset textures and the shared media store.
 * Saved pictures live as <id>.png in the app's files directory, so saveLocalBitmap and
 * getlocalBitmap pair up through the same id string. overlay paints onto the bitmap it is given,
 * changing the caller's pixels, and saveImageToGallery first creates a media store row and only
 * then writes PNG bytes into it.
 */
package com.mellavia.app6.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * Every per-image path comes from here, so id "7" always maps to 7.png in the files directory;
     * changing this scheme would stop older saved pictures from being found.
     */
    private static File localFile(String id, Context context) {
        return new File(context.getFilesDir(), id + ".png");
    }

    /** The picture saved for this image id, null when there is none. */
    public static Bitmap getlocalBitmap(String id, Context context) {
        return BitmapFactory.decodeFile(localFile(id, context).getPath());
    }

    public static boolean saveLocalBitmap(Bitmap bitmap, String id, Context context) {
        try (OutputStream out = new FileOutputStream(localFile(id, context))) {
            // PNG is lossless, so the quality value has no effect; the result is compress's own
            // success flag, and an IOException from opening or closing the file is logged and
            // becomes false.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.w("FileUtils", e);
            return false;
        }
    }

    /** Draws the texture at path (in the assets) over the whole bitmap and returns the bitmap. */
    public static Bitmap overlay(Bitmap bitmap, Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            Bitmap texture = BitmapFactory.decodeStream(in);
            // A null source rect draws the whole texture stretched to the bitmap's full size, so a
            // texture of any size covers it completely; the Canvas needs a mutable bitmap.
            new Canvas(bitmap).drawBitmap(texture, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        } catch (IOException e) {
            Log.w("FileUtils", e);
        }
        // When the asset cannot be opened the same bitmap comes back unchanged, so the return
        // value cannot tell success from failure.
        return bitmap;
    }

    /** Stores the bitmap in the device's pictures under name; false when it was not written. */
    public static boolean saveImageToGallery(Bitmap bitmap, String name, Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = context.getContentResolver();
        // insert returns null when the provider refuses the row, which is the false path that
        // EditImageTest's failed save relies on.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // openOutputStream may yield null, so that case also counts as not written.
            return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.w("FileUtils", e);
            return false;
        }
    }
}
