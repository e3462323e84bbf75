/*
 * Binds each InspirationModel to a row built from the layout the caller passes in.
 */
package com.mellavia.app6.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellavia.app6.R;
import com.mellavia.app6.model.InspirationModel;
import com.mellavia.app6.utils.HttpUtil;

import java.util.List;

/** Inspiration rows: the picture and its title. */
public class Sub_cat_Adapter_Inspiration_List extends BaseItemAdapter<InspirationModel> {
    public Sub_cat_Adapter_Inspiration_List(Context context, List<InspirationModel> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    protected void bind(View view, InspirationModel item) {
        // That layout must hold img_item and txt_title; the image url is passed through
        // HttpUtil.url before loading.
        HttpUtil.loadImage((ImageView) view.findViewById(R.id.img_item), HttpUtil.url(context, item.getImageUrl()));
        ((TextView) view.findViewById(R.id.txt_title)).setText(item.getTitle());
    }
}
