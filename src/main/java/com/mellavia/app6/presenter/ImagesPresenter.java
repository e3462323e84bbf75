/*
 * Serves the pictures screen: a category page comes from the server, and my works come from data
 * kept on the device.
 */
package com.mellavia.app6.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.mellavia.app6.base.BasePresenterImpl;
import com.mellavia.app6.model.ImagesModel;
import com.mellavia.app6.model.Result;
import com.mellavia.app6.presenter.contract.ImagesContract;
import com.mellavia.app6.utils.HttpUtil;
import com.mellavia.app6.utils.OfflineData;

import java.util.List;

public class ImagesPresenter extends BasePresenterImpl<ImagesContract.View> implements ImagesContract.Presenter {
    @Override
    public void loadImageModelByCategoryId(int categoryId, int count, int page) {
        // mView is cast to Context, so the view must be an activity and this call is made while
        // attached; category 4, count 20, page 2 asks for images?categoryId=4&count=20&page=2.
        HttpUtil.getJson((Context) mView, "images?categoryId=" + categoryId + "&count=" + count + "&page=" + page,
                new TypeToken<Result<List<ImagesModel>>>() {
                }.getType(), (Result<List<ImagesModel>> result) -> {
                    if (mView != null && result != null) {
                        mView.updateImageModelByCategoryId(result);
                    }
                });
    }

    @Override
    public void loadMyImages(Context context) {
        mView.updateMyImages(OfflineData.getImagesModels(context));
    }
}
