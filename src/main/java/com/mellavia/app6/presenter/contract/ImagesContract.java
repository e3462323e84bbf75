/*
 * Pairs the image grid's view and presenter: the presenter loads one page of a category by id,
 * page size and page number, or the user's own images through a Context, and hands each result to
 * the matching view update.
 */
package com.mellavia.app6.presenter.contract;

import android.content.Context;

import java.util.List;

import com.mellavia.app6.model.ImagesModel;
import com.mellavia.app6.model.Result;
import com.mellavia.app6.base.BaseContract;

public interface ImagesContract {
    interface View extends BaseContract.BaseView {
        void updateImageModelByCategoryId(Result<List<ImagesModel>> listResult);

        void updateMyImages(List<ImagesModel> listResult);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadImageModelByCategoryId(int categoryId, int count, int page);

        void loadMyImages(Context context);
    }
}
