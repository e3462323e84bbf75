/*
 * Shows stored notification messages in a pull-to-refresh list and lets the user open one or clear
 * them all. processLogic and each pull-to-refresh ask the presenter for notifications. The
 * presenter answers through updateItem, which hands the list to the adapter, and through complete,
 * which ends the refresh. The activity is registered on the default EventBus from initData until
 * onDestroy, and an ImageEvent redraws the list. Clearing and deleting go through an action sheet
 * that changes both the offline store and the adapter's list.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aries.ui.widget.BasisDialog;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qq.e.comm.util.AdError;
import com.mellavia.app6.R;
import com.mellavia.app6.adapter.MessageDataAdapter;
import com.mellavia.app6.base.BaseMVPActivity;
import com.mellavia.app6.common.ImageEvent;
import com.mellavia.app6.model.CategoryModel;
import com.mellavia.app6.model.ImagesModel;
import com.mellavia.app6.model.NotificationMsg;
import com.mellavia.app6.presenter.MsgPresenter;
import com.mellavia.app6.presenter.contract.MsgContract;
import com.mellavia.app6.utils.OfflineData;
import com.mellavia.app6.utils.OfflineDataModel;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessagesActivity extends BaseMVPActivity<MsgContract.Presenter>  implements MsgContract.View {

    @BindView(R.id.toolbar_title_id)
    TextView textViewTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.rc_message_list)
    LRecyclerView rightLRecyclerView;
    /**
     * Holds the list shown on screen; updateItem replaces its data, and the delete actions change
     * it in place.
     */
    private MessageDataAdapter msgDataAdapter;
    private CategoryModel mCategoryModel = null;
    /**
     * Wraps msgDataAdapter; item clicks are registered on this wrapper, not on the inner adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Set in onPrepareOptionsMenu each time the menu is prepared.
     */
    MenuItem menuItemClear;

    @Override
    protected int getContentId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registration here is paired with unregister in onDestroy; without that pairing, the bus
        // would keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initRecyclerView();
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
        //sets custom back icon instead of default one
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // First load; the same presenter call also serves pull-to-refresh.
        mPresenter.getNotifications(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates images_menu; only its iv_clear item is handled below.
        getMenuInflater().inflate(R.menu.images_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menuItemClear = menu.findItem(R.id.iv_clear);
        // Wraps the title in a span that colours its whole length, from 0 to s.length(), white;
        // the item is made visible on every menu preparation.
        SpannableString s = new SpannableString(menuItemClear.getTitle());
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), 0);
        menuItemClear.setTitle(s);
        menuItemClear.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item goes to the default handling.
        if (item.getItemId() == R.id.iv_clear) {
            clearAll();
        }
        return super.onOptionsItemSelected(item);
    }

    private void clearAll(){
        // The item listener ignores which row of the action sheet was tapped, so any row clears
        // everything.
        new UIActionSheetDialog.ListIOSBuilder(this)
                .addItems(R.array.arrays_items_delete_action)
                .setItemsTextColorResource(R.color.colorActionSheetItemText)
                .setTitle(null)
                .setCancel(R.string.cancel)
                .setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onClick(BasisDialog dialog, View itemView, int position) {
                        // Removes the stored list under 'notificationKey' before emptying the
                        // in-memory list; notifyDataSetChanged then redraws the now empty view.
                        OfflineDataModel.clearData(MessagesActivity.this,"notificationKey");
                        msgDataAdapter.getDataList().clear();
                        msgDataAdapter.notifyDataSetChanged();
                    }
                })
                .create()
                .setDimAmount(0.6f)
                .setAlpha(1.0f)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImageEvent event) {
        // Runs on the main thread, as the annotation requests, so the adapter may be touched here.
        msgDataAdapter.notifyDataSetChanged();
    }

    @Override
    protected MsgContract.Presenter bindPresenter() {
        return new MsgPresenter();
    }


    private void initRecyclerView(){
        msgDataAdapter=new MessageDataAdapter(this);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(msgDataAdapter);
        rightLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        rightLRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rightLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Repeats the initial load made in processLogic.
                mPresenter.getNotifications(MessagesActivity.this);
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the tapped message by position in the adapter's data and passes it to
                // MessageDetailActivity as the 'notificationmsg' extra. putExtra accepts it only
                // because NotificationMsg is Serializable or Parcelable.
                NotificationMsg msg=msgDataAdapter.getDataList().get(position);
                Intent intent = new Intent(MessagesActivity.this, MessageDetailActivity.class);
                intent.putExtra("notificationmsg", msg);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, ending the registration made in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks for confirmation through the same action sheet that clearAll uses. It then deletes the
     * offline entry keyed by the image id's text and removes the model from the adapter's list
     * before redrawing.
     */
    public void recItemLongClick(ImagesModel imagesModel){
        new UIActionSheetDialog.ListIOSBuilder(this)
                .addItems(R.array.arrays_items_delete_action)
                .setItemsTextColorResource(R.color.colorActionSheetItemText)
                .setTitle(null)
                .setCancel(R.string.cancel)
                .setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onClick(BasisDialog dialog, View itemView, int position) {
                        OfflineData.removeData(imagesModel.getImageId().toString(),MessagesActivity.this);
                        msgDataAdapter.getDataList().remove(imagesModel);
                        msgDataAdapter.notifyDataSetChanged();
                    }
                })
                .create()
                .setDimAmount(0.6f)
                .setAlpha(1.0f)
                .show();
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {
        // Ends the pull-to-refresh, so that the list can be pulled again.
        rightLRecyclerView.refreshComplete(msgDataAdapter.getItemCount());
    }

    /**
     * The ad and video callbacks of the view contract have no effect here.
     */
    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onADReceive() {

    }

    @Override
    public void onVideoPageOpen() {

    }

    @Override
    public void onVideoReady(long l) {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onVideoPageClose() {

    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoError(AdError adError) {

    }


    @Override
    public void updateItem(List<NotificationMsg> list) {
        // Replaces the adapter's data with the presenter's list; ending the refresh is left to
        // complete.
        msgDataAdapter.setDataList(list);
    }
}
