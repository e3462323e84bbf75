/*
 * Pairs the main screen's view and presenter: loadCategories feeds updateCategories with a plain
 * list, while loadInspirations hands a Result-wrapped list to openInspirations, which MainTest
 * shows ends in starting the inspirations screen.
 */
package com.mellavia.app6.presenter.contract;

import java.util.List;

import com.mellavia.app6.model.CategoryModel;
import com.mellavia.app6.model.InspirationModel;
import com.mellavia.app6.model.Result;
import com.mellavia.app6.base.BaseContract;

public interface MainContract {
    interface View extends BaseContract.BaseView {
        void updateCategories(List<CategoryModel> list);

        void openInspirations(Result<List<InspirationModel>> list);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadCategories();

        void loadInspirations();
    }
}
