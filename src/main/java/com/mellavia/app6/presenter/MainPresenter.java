/*
 * Loads what the start screen needs: the category list, and page one of the inspirations, which it
 * hands on through openInspirations.
 */
package com.mellavia.app6.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.mellavia.app6.base.BasePresenterImpl;
import com.mellavia.app6.model.CategoryModel;
import com.mellavia.app6.model.InspirationModel;
import com.mellavia.app6.model.Result;
import com.mellavia.app6.presenter.contract.MainContract;
import com.mellavia.app6.utils.HttpUtil;

import java.util.List;

public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {
    @Override
    public void loadCategories() {
        // The categories come as a bare list, not wrapped in Result, so the TypeToken is
        // List<CategoryModel>.
        HttpUtil.getJson((Context) mView, "categories", new TypeToken<List<CategoryModel>>() {
        }.getType(), (List<CategoryModel> list) -> {
            // A null list is dropped, leaving the start screen with only its my works row.
            if (mView != null && list != null) {
                mView.updateCategories(list);
            }
        });
    }

    /** Page one of the inspirations, ten a page as InspirationActivity asks for them. */
    @Override
    public void loadInspirations() {
        HttpUtil.getJson((Context) mView, InspirationsPresenter.path(10, 1), InspirationsPresenter.TYPE,
                (Result<List<InspirationModel>> result) -> {
                    if (mView != null && result != null) {
                        mView.openInspirations(result);
                    }
                });
    }
}
