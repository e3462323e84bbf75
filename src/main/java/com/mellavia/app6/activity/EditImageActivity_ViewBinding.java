/*
 * Connects the five view fields of EditImageActivity to views found by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * be set first. Each lookup throws if the id is missing or the view has a different type, and
 * names the field in its message.
 */
package com.mellavia.app6.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mellavia.app6.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class EditImageActivity_ViewBinding implements Unbinder {
  private EditImageActivity target;

  @UiThread
  public EditImageActivity_ViewBinding(EditImageActivity target) {
    // The decor view covers the whole window, so every id in the activity layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditImageActivity_ViewBinding(EditImageActivity target, View source) {
    this.target = target;

    target.view_pager_filter = Utils.findRequiredViewAsType(source, R.id.view_pager_filter, "field 'view_pager_filter'", ViewPager.class);
    target.tabs_filter_pick = Utils.findRequiredViewAsType(source, R.id.tabs_filter_pick, "field 'tabs_filter_pick'", TabLayout.class);
    target.mPhotoEditorView = Utils.findRequiredViewAsType(source, R.id.photoEditorView, "field 'mPhotoEditorView'", PhotoEditorView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditImageActivity target = this.target;
    // unbind may run once; the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    target.view_pager_filter = null;
    target.tabs_filter_pick = null;
    target.mPhotoEditorView = null;
    target.mToolbar = null;
    target.btnSave = null;
  }
}
