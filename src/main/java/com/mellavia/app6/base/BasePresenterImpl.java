/*
 * Base for the presenters: one field for the view, set by attachView and cleared by detachView.
 */
package com.mellavia.app6.base;

/**
 * Holds the attached view; results that arrive after detachView are dropped.
 */
public class BasePresenterImpl<V> implements BaseContract.BasePresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
