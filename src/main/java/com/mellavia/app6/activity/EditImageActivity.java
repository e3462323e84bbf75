/*
 * Shows one stored picture for editing, lets the user apply filter effects or texture overlays,
 * then save the result to the gallery or share it to WeChat. The ImagesModel arrives as the
 * "imagemodel" Intent extra in initData, and initWidget loads its bitmap into the PhotoEditorView
 * and builds the PhotoEditor around that view. Filter and texture choices arrive as
 * TextureFilterEvent posts on the main thread. Texture events redraw the source image from the
 * untouched copy kept in currentBitmap. Saving and sharing both read whatever bitmap the source
 * view holds at that moment. The activity registers with EventBus in initData and unregisters in
 * onDestroy.
 */
package com.mellavia.app6.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aries.ui.util.StatusBarUtil;
import com.aries.ui.widget.BasisDialog;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.qq.e.comm.util.AdError;
import com.mellavia.app6.R;
import com.mellavia.app6.adapter.FilterPagerAdapter;
import com.mellavia.app6.base.BaseMVPActivity;
import com.mellavia.app6.common.ImageEvent;
import com.mellavia.app6.common.MessageEvent;
import com.mellavia.app6.common.TextureFilterEvent;
import com.mellavia.app6.model.ImagesModel;
import com.mellavia.app6.presenter.EditImagePresenter;
import com.mellavia.app6.presenter.contract.EditImageContract;
import com.mellavia.app6.utils.FileUtils;
import com.mellavia.app6.utils.OfflineData;
import com.mellavia.app6.utils.SizeUtil;
import com.mellavia.app6.utils.WechatService;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.ViewType;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditImageActivity extends BaseMVPActivity<EditImageContract.Presenter> implements
        EditImageContract.View, OnPhotoEditorListener {

    /**
     * Built in initPhotoEdit over mPhotoEditorView; here it only delivers editor callbacks to this
     * activity and applies filter effects from onMessageEvent.
     */
    PhotoEditor mPhotoEditor;
    /**
     * Mutable copy of the picture as first loaded and never shown itself; each texture choice
     * starts from a fresh copy of it, so overlays never stack on earlier ones.
     */
    Bitmap currentBitmap;

    @BindView(R.id.view_pager_filter)
    ViewPager view_pager_filter;

    @BindView(R.id.tabs_filter_pick)
    TabLayout tabs_filter_pick;

    @BindView(R.id.photoEditorView)
    PhotoEditorView mPhotoEditorView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Set from the Intent in initData; loadImage and the save button use its image id as the file
     * key, so it must be non-null before initWidget runs.
     */
    private ImagesModel mImagesModel = null;
    /**
     * Share sheet built lazily on the first share() call and reused on later calls.
     */
    private UIActionSheetDialog mDialog = null;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setSupportActionBar(mToolbar);
        // requireNonNull throws at once if the theme gives no action bar, and the next lines rely
        // on that check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        // The arrow goes through onBackPressed, so tapping it behaves like the system back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Intent intent = getIntent();
        // The sender must put an ImagesModel under "imagemodel"; without it this field stays null
        // and the first use of its image id throws.
        mImagesModel = (ImagesModel) intent.getSerializableExtra("imagemodel");

        // Must be paired with the unregister in onDestroy; EventBus rejects a second registration
        // of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initPhotoEdit();
        setAdapter();
    }

    private void loadImage() {
        Bitmap bitmap = FileUtils.getlocalBitmap(mImagesModel.getImageId().toString(), EditImageActivity.this);
        Log.e("res===", bitmap + "");
        // keep an untouched copy so textures can be reapplied to the original image
        currentBitmap = bitmap.copy(bitmap.getConfig(), true);
        // The view shows the loaded bitmap while currentBitmap holds a separate copy, so changes
        // to the shown bitmap do not reach the copy.
        mPhotoEditorView.getSource().setImageBitmap(bitmap);
    }

    private void initPhotoEdit() {
        // The source view is filled before the builder wraps it, so the editor starts over the
        // loaded picture.
        loadImage();

        mPhotoEditor = new PhotoEditor.Builder(this, mPhotoEditorView)
                .setPinchTextScalable(true) // set flag to make text scalable when pinch
                .build(); // build photo editor sdk

        // All OnPhotoEditorListener handlers below are empty, so editor events cause no action
        // here.
        mPhotoEditor.setOnPhotoEditorListener(this);

    }

    @Override
    protected void initClick() {
        super.initClick();

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Disabled for the length of the save to block a second tap, and re-enabled at the
                // end whatever the outcome.
                btnSave.setEnabled(false);

                String imageID = mImagesModel.getImageId().toString();

                // Failure text is the default; it is replaced only when saveImageToGallery returns
                // true.
                String result = getResources().getString(R.string.save_defeated);

                // The cast assumes the source drawable is a BitmapDrawable, which holds while this
                // class fills the view only through setImageBitmap.
                boolean flag = FileUtils.saveImageToGallery(((BitmapDrawable) mPhotoEditorView.getSource().getDrawable()).getBitmap(), imageID, EditImageActivity.this);
                if (flag) {
                    // On success the model is stored under the same id, then MessageEvent(0) and
                    // ImageEvent tell other screens; ImagesActivity redraws its grid on
                    // ImageEvent.
                    OfflineData.setImagesModel(imageID, mImagesModel, EditImageActivity.this);
                    EventBus.getDefault().post(new MessageEvent(0));
                    EventBus.getDefault().post(new ImageEvent());
                    result = getResources().getString(R.string.save_succeed);
                }

                Toast.makeText(EditImageActivity.this, result, Toast.LENGTH_LONG).show();

                btnSave.setEnabled(true);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_image_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here; every item still reaches super.
        if (item.getItemId() == R.id.iv_share) {
            share();
        }
        return super.onOptionsItemSelected(item);
    }

    private void share() {
        // The sheet is created once; later calls only show it again.
        if (mDialog == null) {
            mDialog = new UIActionSheetDialog.GridBuilder(this)
                    .addItem("分享微信", R.mipmap.ic_more_operation_share_friend)
                    .addItem("分享朋友圈", R.mipmap.ic_more_operation_share_moment)
                    .setItemsTextColorResource(R.color.colorActionSheetNormalItemText)
                    .setTitle("请选择分享平台")
                    .setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            // mDialog is already assigned when this runs, because show() is only
                            // called after create() returned.
                            StatusBarUtil.setStatusBarDarkMode(mDialog.getWindow());
                        }
                    })
                    .setNumColumns(4)
                    .setItemsTextSize(12)
                    .setItemsImageWidth(SizeUtil.dp2px(60))
                    .setItemsImageHeight(SizeUtil.dp2px(60))
                    .setItemsClickBackgroundEnable(false)
                    .setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener() {
                        @Override
                        public void onClick(BasisDialog dialog, View itemView, int position) {
                            // The first grid item passes 0 and the second passes 1 to
                            // shareWechatImage; any other position keeps the default 0.
                            int index = 0;
                            switch (position) {
                                case 0:
                                    index = 0;
                                    break;

                                case 1:
                                    index = 1;
                                    break;
                            }

                            Bitmap bitmap = ((BitmapDrawable) mPhotoEditorView.getSource().getDrawable()).getBitmap();
                            // A mutable copy is shared so the bitmap on screen is not handed to
                            // the share service.
                            Bitmap bitmap_save = bitmap.copy(bitmap.getConfig(), true);

                            WechatService.getInstance(EditImageActivity.this).shareWechatImage(bitmap_save, index);
                        }
                    })
                    .create()
                    .setDimAmount(0.6f);

        }
        mDialog.show();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    private void setAdapter() {
        FilterPagerAdapter filterPagerAdapter = new FilterPagerAdapter(EditImageActivity.this, getSupportFragmentManager());
        view_pager_filter.setAdapter(filterPagerAdapter);
        // The tab strip takes its tabs and titles from the adapter set on the pager just above.
        tabs_filter_pick.setupWithViewPager(view_pager_filter);
    }

    @Override
    protected EditImageContract.Presenter bindPresenter() {
        return new EditImagePresenter();
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    /**
     * This and the editor callbacks through onTouchSourceImage are empty, so adding, editing or
     * moving editor views triggers nothing in this activity.
     */
    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {

    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {

    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {

    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {

    }

    @Override
    public void onTouchSourceImage(MotionEvent event) {
    }

    /**
     * "textureType" events rebuild the image from currentBitmap: index 0 or less shows a plain
     * copy, any higher index overlays the texture at the event's path on a fresh copy. Picking
     * texture 2 and then texture 3 therefore shows only texture 3. "filterType" events hand the
     * filter to the PhotoEditor without replacing the source bitmap; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextureFilterEvent event) {
        if (event.getType().equals("textureType")) {

            int index = event.getIndex();

            if (index > 0) {
                // A fresh copy each time keeps whatever overlay does to its input away from
                // currentBitmap.
                Bitmap bitmap_save = currentBitmap.copy(currentBitmap.getConfig(), true);
                Bitmap resultBitmap = FileUtils.overlay(bitmap_save, EditImageActivity.this, event.getTextureInfo().path);
                mPhotoEditorView.getSource().setImageBitmap(resultBitmap);
            } else {
                // Index 0 restores the picture as loaded, dropping any texture shown before.
                Bitmap bitmap_save = currentBitmap.copy(currentBitmap.getConfig(), true);
                mPhotoEditorView.getSource().setImageBitmap(bitmap_save);
            }

        } else if (event.getType().equals("filterType")) {
            mPhotoEditor.setFilterEffect(event.getPhotoFilter());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateImage() {

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_edit_image;
    }

    /**
     * This and the ad and video callbacks below are empty; the activity takes no action on these
     * events.
     */
    @Override
    public void onVideoInit() {
    }

    @Override
    public void onADReceive() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError(AdError adError) {
    }

    @Override
    public void onVideoPageOpen() {
    }

    @Override
    public void onVideoPageClose() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onNoAD(AdError adError) {
    }
}
