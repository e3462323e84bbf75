/*
 * Sets the edit screen's contract: its view must answer updateImage, and its presenter only
 * attaches and detaches.
 */
package com.mellavia.app6.presenter.contract;

import com.mellavia.app6.base.BaseContract;

public interface EditImageContract {
    interface View extends BaseContract.BaseView {
        void updateImage();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {}
}
