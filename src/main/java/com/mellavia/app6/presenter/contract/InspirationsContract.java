/*
 * Pairs the inspirations view and presenter: the presenter fetches one page of inspirations by
 * page size and page number and passes the Result-wrapped list to the view.
 */
package com.mellavia.app6.presenter.contract;

import java.util.List;

import com.mellavia.app6.model.InspirationModel;
import com.mellavia.app6.model.Result;
import com.mellavia.app6.base.BaseContract;

public interface InspirationsContract {
    interface View extends BaseContract.BaseView {
        void updateInspirationModels(Result<List<InspirationModel>> list);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadInspirationModels(int count, int page);
    }
}
