/*
 * Adds nothing to the base presenter: it only attaches and detaches the edit screen.
 */
package com.mellavia.app6.presenter;

import com.mellavia.app6.base.BasePresenterImpl;
import com.mellavia.app6.presenter.contract.EditImageContract;

public class EditImagePresenter extends BasePresenterImpl<EditImageContract.View> implements EditImageContract.Presenter {
}
