/*
 * Pairs the messages view and presenter: getNotifications takes a Context, and the view receives
 * the resulting NotificationMsg list through updateItem.
 */
package com.mellavia.app6.presenter.contract;

import android.content.Context;

import java.util.List;

import com.mellavia.app6.model.NotificationMsg;
import com.mellavia.app6.base.BaseContract;

public interface MsgContract {
    interface View extends BaseContract.BaseView {
        void updateItem(List<NotificationMsg> list);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getNotifications(Context context);
    }
}
