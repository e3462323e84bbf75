/*
 * Adds a presenter to BaseActivity, attached to the screen for its whole life.
 */
package com.mellavia.app6.base;

import android.os.Bundle;

public abstract class BaseMVPActivity<T extends BaseContract.BasePresenter> extends BaseActivity {
    protected T mPresenter;

    protected abstract T bindPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created and attached before super.onCreate, whose processLogic may already call
        // mPresenter.
        mPresenter = bindPresenter();
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
