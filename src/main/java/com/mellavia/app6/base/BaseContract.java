/*
 * Pairs a presenter that attaches and detaches a view with the two calls every view answers.
 */
package com.mellavia.app6.base;

public interface BaseContract {
    interface BasePresenter<V> {
        void attachView(V view);

        void detachView();
    }

    interface BaseView {
        void showError();

        void complete();
    }
}
