/*
 * Robolectric tests for ImagesActivity: one pages category 1 from the stub server and opens a
 * picture, the other opens category -1 to show locally saved pictures and delete them.
 */
package com.mellavia.app6.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.widget.*;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.mellavia.app6.R;
import com.mellavia.app6.model.*;
import com.mellavia.app6.utils.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest {
    private ImagesActivity open(int id) {
        return Robolectric.buildActivity(ImagesActivity.class,
                new Intent().putExtra("categorymodel", new CategoryModel(id, "图形"))).setup().get();
    }

    @Test
    public void pagesACategoryAndOpensAPicture() throws Exception {
        Helper.startServer();
        ImagesActivity activity = open(1);
        LRecyclerView grid = activity.findViewById(R.id.rc_images);
        assertEquals("图形", ((TextView) activity.findViewById(R.id.image_toolbar_title_id)).getText().toString());
        // The adapter has one row beyond the pictures (two saved pictures give 3 in the second
        // test), so 11 means a first page of 10.
        Helper.waitFor(() -> grid.getAdapter().getItemCount() == 11);
        // Scrolling far down loads the next page, adding two more pictures for 13.
        grid.scrollBy(0, 5000);
        Helper.waitFor(() -> grid.getAdapter().getItemCount() == 13);
        grid.scrollBy(0, -5000);
        // Back at the top, a downward pull refreshes and leaves only the first page again.
        Helper.drag(grid, 10, 400);
        Helper.waitFor(() -> grid.getAdapter().getItemCount() == 11);
        // The clear item stays hidden for a server category.
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.iv_clear).isVisible());

        // With the extra row at position 0, position 3 holds the third picture, which the server
        // data gives id 103.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        ImagesModel model = (ImagesModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("imagemodel");
        assertEquals(103, (int) model.getImageId());
    }

    @Test
    public void myWorksShowsSavedPicturesAndDeletes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (int id = 1; id <= 2; id++) {
            Bitmap picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            // Each picture's red channel equals its id, so a cell can be matched to its id by one
            // pixel.
            picture.eraseColor(Color.rgb(id, 0, 0));
            FileUtils.saveLocalBitmap(picture, "" + id, context);
            // Kept under the same id string as the picture file.
            OfflineData.setImagesModel("" + id, new Gson().fromJson("{imageId:" + id + "}", ImagesModel.class), context);
        }
        ImagesActivity activity = open(-1);
        LRecyclerView grid = activity.findViewById(R.id.rc_images);
        // Two saved pictures plus the extra row.
        Helper.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        ImageView cell = grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_item);
        // Position 2 shows id 2, matching the ascending imageId order of getImagesModels.
        assertEquals(Color.rgb(2, 0, 0), ((BitmapDrawable) cell.getDrawable()).getBitmap().getPixel(0, 0));

        // Long-pressing id 1 and confirming in the sheet removes it from both the grid and the
        // kept models.
        grid.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        Helper.tapSheetItem("删除");
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(2, (int) OfflineData.getImagesModels(context).get(0).getImageId());
        // The clear menu with the same sheet entry empties everything, leaving only the extra row.
        shadowOf(activity).clickMenuItem(R.id.iv_clear);
        Helper.tapSheetItem("删除");
        assertEquals(1, grid.getAdapter().getItemCount());
        assertTrue(OfflineData.getImagesModels(context).isEmpty());
    }
}
