/*
 * Loads notifications for the messages screen and keeps a copy on the device under KEY.
 */
package com.mellavia.app6.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.mellavia.app6.base.BasePresenterImpl;
import com.mellavia.app6.model.NotificationMsg;
import com.mellavia.app6.presenter.contract.MsgContract;
import com.mellavia.app6.utils.HttpUtil;
import com.mellavia.app6.utils.OfflineDataModel;

import java.util.List;

public class MsgPresenter extends BasePresenterImpl<MsgContract.View> implements MsgContract.Presenter {
    /**
     * The key of the kept notification list in OfflineDataModel.
     */
    static final String KEY = "notificationKey";

    /** Keeps what the server gives, then shows the kept list, so it still shows offline. */
    @Override
    public void getNotifications(final Context context) {
        HttpUtil.getJson(context, "notifications", new TypeToken<List<NotificationMsg>>() {
        }.getType(), (List<NotificationMsg> list) -> {
            // A null answer leaves the kept list as it was, so the last list stored is shown
            // instead.
            if (list != null) {
                OfflineDataModel.setData(context, KEY, list);
            }
            if (mView != null) {
                mView.updateItem(OfflineDataModel.getData(context, KEY, NotificationMsg.class));
                // complete follows updateItem on every answer, with or without new data.
                mView.complete();
            }
        });
    }
}
