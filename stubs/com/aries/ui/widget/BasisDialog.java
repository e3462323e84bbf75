package com.aries.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/** Stand-in for the UI library's dialog base (not served by a registry). */
@SuppressWarnings("unchecked")
public class BasisDialog<T extends BasisDialog<T>> extends Dialog {
    public BasisDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public T setDimAmount(float dimAmount) {
        getWindow().setDimAmount(dimAmount);
        return (T) this;
    }

    public T setAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
        return (T) this;
    }
}
