/*
 * Shows a list of inspiration items handed over in the starting intent and, when the intent allows
 * it, pages more items in through the presenter. initData reads the items, start index, page
 * number and loadMore flag from the intent. initRecyclerView then builds the list on that data and
 * wires pull-to-refresh and load-more to the presenter's loadInspirationModels. Results come back
 * in updateInspirationModels, which replaces or appends items according to the shared
 * rightPageIndex and stops paging once the last page is reached.
 */
package com.mellavia.app6.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qq.e.comm.util.AdError;
import com.mellavia.app6.R;
import com.mellavia.app6.adapter.Sub_cat_Adapter_Inspiration_List;
import com.mellavia.app6.base.BaseMVPActivity;
import com.mellavia.app6.model.BundleData;
import com.mellavia.app6.model.InspirationModel;
import com.mellavia.app6.model.Result;
import com.mellavia.app6.presenter.InspirationsPresenter;
import com.mellavia.app6.presenter.contract.InspirationsContract;

import java.util.List;
import java.util.Objects;

public class InspirationActivity extends BaseMVPActivity<InspirationsContract.Presenter> implements InspirationsContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rc_images)
    LRecyclerView lRecyclerView;
    List<InspirationModel> itemsData;
    int curIndex;
    LinearLayoutManager linearlayoutmanager;
    Sub_cat_Adapter_Inspiration_List subcatAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Page size sent with every request and also passed to refreshComplete.
     */
    int REQUEST_COUNT=10;
    /**
     * Page last requested: refresh resets it to 1, load-more increments it, and
     * updateInspirationModels reads it to choose between replacing and appending.
     */
    private int rightPageIndex = 1;
    boolean loadMore=false;

    @Override
    protected int getContentId() {
        return R.layout.activity_inspiration;
    }

    @Override
    protected InspirationsContract.Presenter bindPresenter() {
        return new InspirationsPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The starting intent must carry a BundleData under 'bundleData', otherwise this line
        // fails.
        BundleData bundleData=(BundleData) getIntent().getSerializableExtra("bundleData");
        itemsData = bundleData.getListData();
        curIndex=getIntent().getIntExtra("index", 0);
        rightPageIndex=getIntent().getIntExtra("pageindex",1);
        loadMore=getIntent().getBooleanExtra("loadMore",false);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initRecyclerView();
    }

    private void initRecyclerView(){
        linearlayoutmanager = new LinearLayoutManager(this);
        // Scrolls one past the passed index, so index 3 opens at adapter position 4. It is set
        // before the manager is attached, so the first layout starts there.
        linearlayoutmanager.scrollToPosition(curIndex+1);
        lRecyclerView.setLayoutManager(linearlayoutmanager);

        subcatAdapter=new Sub_cat_Adapter_Inspiration_List(this, itemsData, R.layout.subcat_item_inspiration_detail);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(subcatAdapter);

        lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the reply replaces the list instead of adding to
                // it.
                rightPageIndex=1;
                mPresenter.loadInspirationModels(REQUEST_COUNT,rightPageIndex);
            }
        });

        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The index is raised before the request, so the reply arrives with rightPageIndex
                // above 1 and is appended.
                rightPageIndex++;
                mPresenter.loadInspirationModels(REQUEST_COUNT,rightPageIndex);
            }
        });

        // Without loadMore both pull-to-refresh and load-more are switched off, and the list shows
        // only the items from the intent.
        if(!loadMore){
            lRecyclerView.setPullRefreshEnabled(false);
            lRecyclerView.setLoadMoreEnabled(false);
        }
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
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void updateInspirationModels(Result<List<InspirationModel>> list) {
        List<InspirationModel> listModel=list.getData();
        // A page above 1 appends and page 1 replaces; after two load-more calls rightPageIndex is
        // 3, so the new items go at the end.
        if(rightPageIndex>1){
            subcatAdapter.addItem_data(listModel);
        }else{
            subcatAdapter.setItem_data(listModel);
        }

        // Ends the refresh or load-more state so the list can be pulled or scrolled for more
        // again.
        lRecyclerView.refreshComplete(REQUEST_COUNT);

        // With a page count of 3, a rightPageIndex of 3 or higher marks the end, so the list stops
        // asking for more.
        if(list.getPageCount()<=rightPageIndex){
            lRecyclerView.setNoMore(true);
        }
    }

    /**
     * The ad and video callbacks of the view contract do nothing on this screen.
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
}
