/*
 * Base for every screen. onCreate sets the layout, binds the views with ButterKnife, then calls
 * the hook methods in a fixed order, and onDestroy unbinds the views. Subclasses override only the
 * hooks they need.
 */
package com.mellavia.app6.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qq.e.ads.ADListener;
import com.qq.e.comm.util.AdError;

public abstract class BaseActivity extends AppCompatActivity implements ADListener {
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding, or ButterKnife would find no views.
        setContentView(getContentId());
        mUnbinder = ButterKnife.bind(this);
        // Subclasses rely on this order: toolbar, then data from the intent, then widgets that may
        // use that data, then click handlers, then loading.
        initToolbar();
        initData(savedInstanceState);
        initWidget();
        initClick();
        processLogic();
    }

    protected abstract int getContentId();

    protected void initToolbar() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initWidget() {
    }

    protected void initClick() {
    }

    protected void processLogic() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbinding, the bound view fields are null, which late callbacks must check for.
        mUnbinder.unbind();
    }

    // Ad callbacks: no ad is loaded, so they do nothing unless a screen overrides them.
    @Override public void onADReceive() { }
    @Override public void onVideoCached() { }
    @Override public void onADExposure() { }
    @Override public void onVideoInit() { }
    @Override public void onVideoLoading() { }
    @Override public void onVideoReady(long videoDuration) { }
    @Override public void onVideoStart() { }
    @Override public void onVideoPause() { }
    @Override public void onVideoComplete() { }
    @Override public void onVideoError(AdError adError) { }
    @Override public void onVideoPageOpen() { }
    @Override public void onVideoPageClose() { }
    @Override public void onADLeftApplication() { }
    @Override public void onADOpened() { }
    @Override public void onADClicked() { }
    @Override public void onADClosed() { }
    @Override public void onNoAD(AdError adError) { }
}
