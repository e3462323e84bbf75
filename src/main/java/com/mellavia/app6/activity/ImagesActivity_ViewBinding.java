/*
 * Finds the three views the images screen needs (a paging list, a title text and a toolbar) under
 * a root view and stores them in the activity's fields, then nulls them on unbind. Binding must
 * follow inflation of the layout, because every lookup is required and throws when an id is
 * missing or has another type. unbind works once; a second call throws.
 */
package com.mellavia.app6.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.mellavia.app6.R;

public class ImagesActivity_ViewBinding implements Unbinder {
  private ImagesActivity target;

  @UiThread
  public ImagesActivity_ViewBinding(ImagesActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagesActivity_ViewBinding(ImagesActivity target, View source) {
    this.target = target;

    target.rightLRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_images, "field 'rightLRecyclerView'", LRecyclerView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.image_toolbar_title_id, "field 'textViewTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightLRecyclerView = null;
    target.textViewTitle = null;
    target.mToolbar = null;
  }
}
