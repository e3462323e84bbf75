/*
 * Binds the toolbar and the paging list of the inspiration screen from a root view into the
 * activity's fields, and nulls both on unbind. Each lookup is required, so the layout must contain
 * both ids with matching view types.
 */
package com.mellavia.app6.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.mellavia.app6.R;

public class InspirationActivity_ViewBinding implements Unbinder {
  private InspirationActivity target;

  @UiThread
  public InspirationActivity_ViewBinding(InspirationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspirationActivity_ViewBinding(InspirationActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_images, "field 'lRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspirationActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected instead of silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.lRecyclerView = null;
  }
}
