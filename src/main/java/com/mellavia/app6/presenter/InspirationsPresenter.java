/*
 * Loads pages of inspirations and hands each page to the attached view; the type and path helpers
 * are shared with MainPresenter.
 */
package com.mellavia.app6.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.mellavia.app6.base.BasePresenterImpl;
import com.mellavia.app6.model.InspirationModel;
import com.mellavia.app6.model.Result;
import com.mellavia.app6.presenter.contract.InspirationsContract;
import com.mellavia.app6.utils.HttpUtil;

import java.lang.reflect.Type;
import java.util.List;

public class InspirationsPresenter extends BasePresenterImpl<InspirationsContract.View> implements InspirationsContract.Presenter {
    static final Type TYPE = new TypeToken<Result<List<InspirationModel>>>() {
    }.getType();

    /**
     * path(10, 1) gives inspirations?count=10&page=1.
     */
    static String path(int count, int page) {
        return "inspirations?count=" + count + "&page=" + page;
    }

    @Override
    public void loadInspirationModels(int count, int page) {
        HttpUtil.getJson((Context) mView, path(count, page), TYPE, (Result<List<InspirationModel>> result) -> {
            // A null result, or one that arrives after detach, is dropped without telling the
            // view.
            if (mView != null && result != null) {
                mView.updateInspirationModels(result);
            }
        });
    }
}
