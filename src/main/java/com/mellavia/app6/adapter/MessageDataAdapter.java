/*
 * Shows each NotificationMsg as a single text row with its title, starting from an empty list.
 */
package com.mellavia.app6.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mellavia.app6.model.NotificationMsg;

import java.util.ArrayList;
import java.util.List;

/** Notification rows, each showing its title. */
public class MessageDataAdapter extends BaseItemAdapter<NotificationMsg> {
    /**
     * The platform's simple_list_item_1 row is itself a TextView, which bind casts to.
     */
    public MessageDataAdapter(Context context) {
        super(context, new ArrayList<NotificationMsg>(), android.R.layout.simple_list_item_1);
    }

    public List<NotificationMsg> getDataList() {
        return getItem_data();
    }

    /**
     * Replaces the list with a copy and redraws it.
     */
    public void setDataList(List<NotificationMsg> list) {
        setItem_data(list);
    }

    @Override
    protected void bind(View view, NotificationMsg item) {
        ((TextView) view).setText(item.getTitle());
    }
}
