/*
 * Fills the img_item view of each cell with one ImagesModel's picture, from the device or the
 * network.
 */
package com.mellavia.app6.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.mellavia.app6.R;
import com.mellavia.app6.model.ImagesModel;
import com.mellavia.app6.utils.FileUtils;
import com.mellavia.app6.utils.HttpUtil;

import java.util.List;

/** Picture cells: the picture saved for the image id if there is one, else the server's. */
public class Sub_cat_Adapter_New extends BaseItemAdapter<ImagesModel> {
    public Sub_cat_Adapter_New(Context context, List<ImagesModel> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    protected void bind(View view, ImagesModel item) {
        ImageView image = view.findViewById(R.id.img_item);
        // Looked up on every bind, so after PaintActivity saves a picture under this id, the cell
        // shows it once it is bound again.
        Bitmap local = FileUtils.getlocalBitmap(item.getImageId().toString(), context);
        if (local == null) {
            HttpUtil.loadImage(image, HttpUtil.url(context, item.getImageUrl()));
        } else {
            image.setTag(null);
            image.setImageBitmap(local);
        }
    }
}
