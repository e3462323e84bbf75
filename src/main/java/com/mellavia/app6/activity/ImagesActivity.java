/*
 * Shows a two-column grid of images for one category, or the user's saved images when the category
 * id is -1, and opens PaintActivity for a tapped image. The CategoryModel arrives as the
 * "categorymodel" extra. Its id selects both the grid setup in initWidget and the presenter call
 * in processLogic. The presenter answers through updateImageModelByCategoryId, which is paged with
 * pull-to-refresh and load-more, or through updateMyImages, which delivers the whole list.
 * rightPageIndex is shared by the refresh and load-more listeners and that update callback, which
 * uses it to choose between replacing and appending. In saved-images mode a clear menu item and a
 * long press delete entries from offline data and from the adapter's list.
 */
package com.mellavia.app6.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.aries.ui.widget.BasisDialog;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qq.e.comm.util.AdError;
import com.mellavia.app6.R;
import com.mellavia.app6.adapter.Sub_cat_Adapter_New;
import com.mellavia.app6.base.BaseMVPActivity;
import com.mellavia.app6.common.ImageEvent;
import com.mellavia.app6.model.CategoryModel;
import com.mellavia.app6.model.ImagesModel;
import com.mellavia.app6.model.Result;
import com.mellavia.app6.presenter.ImagesPresenter;
import com.mellavia.app6.presenter.contract.ImagesContract;
import com.mellavia.app6.utils.OfflineData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImagesActivity extends BaseMVPActivity<ImagesContract.Presenter> implements
        ImagesContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.rc_images)
    LRecyclerView rightLRecyclerView;

    @BindView(R.id.image_toolbar_title_id)
    TextView textViewTitle;

    /**
     * Page size sent with each request and passed to refreshComplete.
     */
    int REQUEST_COUNT = 10;
    /**
     * Replaced by the category id in initData; -1 selects the saved-images mode.
     */
    private int rightCategoryId = 60;
    /**
     * One-based number of the page last requested; refresh sets it back to 1 and load-more adds
     * one.
     */
    private int rightPageIndex = 1;
    private String type = "category";
    /**
     * Created by whichever init method runs; the event handler and the delete dialogs assume it
     * already exists.
     */
    private Sub_cat_Adapter_New subcatAdapter;
    private CategoryModel mCategoryModel = null;
    MenuItem menuItemClear;

    /**
     * Wraps subcatAdapter for LRecyclerView; click positions are used as indexes into
     * subcatAdapter's list.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Intent intent = getIntent();
        mCategoryModel = (CategoryModel) intent.getSerializableExtra("categorymodel");

        // The sender must supply a CategoryModel under "categorymodel"; without it this line
        // throws a NullPointerException.
        rightCategoryId = mCategoryModel.getCategoryId();

        // Registered so an ImageEvent posted after a save in EditImageActivity redraws the grid;
        // the unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // category id -1 stands for the locally saved images
        if (rightCategoryId == -1) {
            initRecyclerViewLocal();
        } else {
            initRecyclerView();
        }

        // The toolbar title comes from the category name in both modes.
        textViewTitle.setText(mCategoryModel.getName());
    }

    @Override
    protected void initClick() {
        super.initClick();

    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setSupportActionBar(mToolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes directly rather than going through onBackPressed.
                ImagesActivity.this.finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();

        // Same test as initWidget, so the data source matches the grid set up for it.
        if (rightCategoryId == -1) {
            mPresenter.loadMyImages(ImagesActivity.this);
        } else {
            // Asks for the first page, since rightPageIndex is still 1 at this point.
            mPresenter.loadImageModelByCategoryId(rightCategoryId, REQUEST_COUNT, rightPageIndex);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.images_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menuItemClear = menu.findItem(R.id.iv_clear);
        // The whole title is wrapped in a white span; this runs each time the menu is prepared.
        SpannableString spanString = new SpannableString(menuItemClear.getTitle());
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, spanString.length(), 0);
        menuItemClear.setTitle(spanString);
        // The clear item appears only in saved-images mode.
        if (rightCategoryId == -1) {
            menuItemClear.setVisible(true);
        } else {
            menuItemClear.setVisible(false);
        }
        // Returning true keeps the menu shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.iv_clear) {
            clearAll();
        }
        return super.onOptionsItemSelected(item);
    }

    private void clearAll() {
        // The handler ignores which item was picked, so every entry in the delete array clears all
        // data; only the separate cancel button backs out.
        new UIActionSheetDialog.ListIOSBuilder(this)
                .addItems(R.array.arrays_items_delete_action)
                .setItemsTextColorResource(R.color.colorActionSheetItemText)
                .setTitle(null)
                .setCancel(R.string.cancel)
                .setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onClick(BasisDialog basisDialog, View view, int i) {
                        OfflineData.clearData(ImagesActivity.this);
                        // Empties the list returned by getItem_data and then redraws, so the grid
                        // matches the cleared offline data.
                        subcatAdapter.getItem_data().clear();
                        subcatAdapter.notifyDataSetChanged();
                    }
                })
                .create()
                .setDimAmount(0.6f)
                .setAlpha(1.0f)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImageEvent event) {
        // Only redraws with the adapter's current list; nothing is fetched again.
        subcatAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateImageModelByCategoryId(Result<List<ImagesModel>> listResult) {
        // Page 1 replaces the adapter's list and later pages append to it; after two load-mores
        // rightPageIndex is 3, so page 3 is appended.
        List<ImagesModel> income_modelList = listResult.getData();
        if (rightPageIndex > 1) {
            subcatAdapter.addItem_data(income_modelList);
        } else {
            subcatAdapter.setItem_data(income_modelList);
        }

        // Ends the loading indicator shown for a refresh or load-more.
        rightLRecyclerView.refreshComplete(REQUEST_COUNT);

        // Once the last page arrives, load-more stops; with a page count of 3, loading page 3 sets
        // no-more.
        if (listResult.getPageCount() <= rightPageIndex) {
            rightLRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void updateMyImages(List<ImagesModel> listResult) {
        // Saved images come as one list, so it always replaces the grid contents.
        subcatAdapter.setItem_data(listResult);
    }

    @Override
    protected ImagesContract.Presenter bindPresenter() {
        return new ImagesPresenter();
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    private void initRecyclerView() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(ImagesActivity.this, 2);

        // The grid starts empty; rows arrive through the update callbacks.
        ArrayList<ImagesModel> income_modelList = new ArrayList<>();

        rightLRecyclerView.setLayoutManager(gridLayoutManager);
        subcatAdapter = new Sub_cat_Adapter_New(ImagesActivity.this, income_modelList, R.layout.subcat_item);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(subcatAdapter);
        rightLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        rightLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the update callback replaces the list instead of appending.
                rightPageIndex = 1;
                mPresenter.loadImageModelByCategoryId(rightCategoryId, REQUEST_COUNT, rightPageIndex);
            }
        });

        rightLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The index moves before the request, so the update callback sees a page above 1
                // and appends.
                rightPageIndex += 1;
                mPresenter.loadImageModelByCategoryId(rightCategoryId, REQUEST_COUNT, rightPageIndex);
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                ImagesModel imagesModel = subcatAdapter.getItem_data().get(position);

                Intent intent = new Intent(ImagesActivity.this, PaintActivity.class);
                // Passed under "imagemodel", the same key EditImageActivity reads its model from.
                intent.putExtra("imagemodel", imagesModel);
                startActivity(intent);
            }
        });

    }

    private void initRecyclerViewLocal() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(ImagesActivity.this, 2);

        ArrayList<ImagesModel> income_modelList = new ArrayList<>();

        rightLRecyclerView.setLayoutManager(gridLayoutManager);
        subcatAdapter = new Sub_cat_Adapter_New(ImagesActivity.this, income_modelList, R.layout.subcat_item);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(subcatAdapter);
        rightLRecyclerView.setAdapter(mLRecyclerViewAdapter);

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                ImagesModel imagesModel = subcatAdapter.getItem_data().get(position);

                Intent intent = new Intent(ImagesActivity.this, PaintActivity.class);
                intent.putExtra("imagemodel", imagesModel);
                startActivity(intent);
            }
        });
        // Long-press delete exists only in this saved-images setup.
        mLRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, final int position) {
                ImagesModel imagesModel = subcatAdapter.getItem_data().get(position);
                recItemLongClick(imagesModel);
            }
        });

        // The saved list arrives in one call, so pull-to-refresh and load-more are both turned
        // off.
        rightLRecyclerView.setPullRefreshEnabled(false);
        rightLRecyclerView.setLoadMoreEnabled(false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any item picked in the sheet deletes this one model: first from offline data by its image
     * id, then from the adapter's list with List.remove, which matches by equals.
     */
    public void recItemLongClick(final ImagesModel imagesModel) {

        new UIActionSheetDialog.ListIOSBuilder(this)
                .addItems(R.array.arrays_items_delete_action)
                .setItemsTextColorResource(R.color.colorActionSheetItemText)
                .setTitle(null)
                .setCancel(R.string.cancel)
                .setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onClick(BasisDialog basisDialog, View view, int i) {
                        OfflineData.removeData(imagesModel.getImageId().toString(), ImagesActivity.this);
                        subcatAdapter.getItem_data().remove(imagesModel);
                        subcatAdapter.notifyDataSetChanged();
                    }
                })
                .create()
                .setDimAmount(0.6f)
                .setAlpha(1.0f)
                .show();

    }

    @Override
    protected int getContentId() {
        // Uses the same activity_category layout in both modes.
        return R.layout.activity_category;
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
