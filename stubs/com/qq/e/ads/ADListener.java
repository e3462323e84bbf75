package com.qq.e.ads;

import com.qq.e.comm.util.AdError;

/** Stand-in for the ad SDK's listener callbacks that the screens override; no ad is ever loaded. */
public interface ADListener {
    void onADReceive();
    void onVideoCached();
    void onADExposure();
    void onVideoInit();
    void onVideoLoading();
    void onVideoReady(long videoDuration);
    void onVideoStart();
    void onVideoPause();
    void onVideoComplete();
    void onVideoError(AdError adError);
    void onVideoPageOpen();
    void onVideoPageClose();
    void onADLeftApplication();
    void onADOpened();
    void onADClicked();
    void onADClosed();
    void onNoAD(AdError adError);
}
