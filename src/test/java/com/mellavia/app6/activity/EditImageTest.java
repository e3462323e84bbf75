/*
 * Robolectric tests for EditImageActivity opened on image 7, whose local picture is a plain white
 * 40x40 PNG. They check that choosing a filter shows an extra editor layer, that saving writes a
 * gallery row, keeps the model in OfflineData and posts one ImageEvent, that sharing reaches
 * sendReq, that a new texture replaces the previous one, and that a refused media insert keeps
 * nothing. The test instance subscribes to EventBus itself to count events.
 */
package com.mellavia.app6.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.Cursor;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.mellavia.app6.R;
import com.mellavia.app6.common.ImageEvent;
import com.mellavia.app6.model.ImagesModel;
import com.mellavia.app6.utils.*;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class EditImageTest {
    private EditImageActivity activity;
    /**
     * Counts ImageEvent posts; starts at zero in each test because JUnit makes a new instance per
     * test.
     */
    private int events;

    @Subscribe
    public void onEvent(ImageEvent event) {
        events++;
    }

    @Before
    public void open() {
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        // Written before the activity is built, since the activity loads its picture from the file
        // keyed by the image id.
        FileUtils.saveLocalBitmap(picture, "7", RuntimeEnvironment.getApplication());
        // Gson's lenient parsing accepts the unquoted key, giving a model with only imageId set.
        ImagesModel model = new Gson().fromJson("{imageId:7}", ImagesModel.class);
        activity = Robolectric.buildActivity(EditImageActivity.class, new Intent().putExtra("imagemodel", model)).setup().get();
        // Registered after setup, so only events caused by actions inside a test are counted.
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        // The default EventBus is static, so unregistering keeps this instance out of later tests.
        EventBus.getDefault().unregister(this);
    }

    private int shown() {
        PhotoEditorView view = activity.findViewById(R.id.photoEditorView);
        // Samples the centre pixel of the editor's source bitmap; a new value means the shown
        // picture changed.
        return ((BitmapDrawable) view.getSource().getDrawable()).getBitmap().getPixel(20, 20);
    }

    /** Taps an entry of the textures (page 0) or the filters (page 1). */
    private void choose(int page, int position) {
        ((ListView) ((ViewPager) activity.findViewById(R.id.view_pager_filter)).getChildAt(page)).performItemClick(null, position, 0);
    }

    @Test
    public void filtersSavesAndShares() {
        // Filter entry 2 on page 1; afterwards the editor's child at index 1 must be visible.
        choose(1, 2);
        PhotoEditorView editor = activity.findViewById(R.id.photoEditorView);
        assertEquals(View.VISIBLE, editor.getChildAt(1).getVisibility());

        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one ImageEvent per successful save.
        assertEquals(1, events);
        // The saved model is read back as the first entry of the sorted kept list.
        assertEquals(7, (int) OfflineData.getImagesModels(activity).get(0).getImageId());
        // Robolectric's content resolver records inserts, so the gallery row's display name can be
        // checked directly: it is the image id.
        ContentValues saved = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("7", saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME));

        shadowOf(activity).clickMenuItem(R.id.iv_share);
        // Success is detected through a log message starting with sendReq, not through any
        // returned value.
        Helper.tapSheetItem("分享朋友圈");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.msg.startsWith("sendReq")));
    }

    @Test
    public void textureReplacesTheLastOneAndIndexZeroRestores() {
        assertEquals(Color.WHITE, shown());
        // Texture entry 2 must change the white centre pixel.
        choose(0, 2);
        int red = shown();
        assertNotEquals(Color.WHITE, red);
        // Entry 1 must replace entry 2 rather than stack on it: the expected pixel is
        // blue_disc.png drawn onto plain white with the same overlay helper.
        choose(0, 1);
        Bitmap white = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        assertEquals(FileUtils.overlay(white, activity, "textures/blue_disc.png").getPixel(20, 20), shown());
        // Entry 0 removes the texture and shows the untouched white picture again.
        choose(0, 0);
        assertEquals(Color.WHITE, shown());
    }

    @Test
    public void failedSaveKeepsNothing() {
        // With NoMedia behind the media authority every insert returns null, which is the false
        // path of saveImageToGallery.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new NoMedia());
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // A failed save must neither post an event nor keep the model.
        assertEquals(0, events);
        assertTrue(OfflineData.getImagesModels(activity).isEmpty());
    }

    /** A media store that takes nothing. */
    public static class NoMedia extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        /**
         * Returning null here is the only behaviour the test relies on; the other methods just
         * satisfy ContentProvider.
         */
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
