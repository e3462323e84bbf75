/*
 * Binds twelve views of the paint screen into the activity's fields and nulls the same twelve on
 * unbind. They are a TouchImageView, colour pagers and tabs, brush and colour-picker buttons,
 * layouts and a progress bar. Every lookup is required, so the layout must hold each id with the
 * stated type or binding throws. The target is dropped before the fields are cleared, so only the
 * first unbind call succeeds.
 */
package com.mellavia.app6.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mellavia.app6.R;
import com.mellavia.app6.view.TouchImageView;

public class PaintActivity_ViewBinding implements Unbinder {
  private PaintActivity target;

  @UiThread
  public PaintActivity_ViewBinding(PaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaintActivity_ViewBinding(PaintActivity target, View source) {
    this.target = target;

    target.imageDraw = Utils.findRequiredViewAsType(source, R.id.image_draw, "field 'imageDraw'", TouchImageView.class);
    target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pager_color = Utils.findRequiredViewAsType(source, R.id.pager_color, "field 'pager_color'", ViewPager.class);
    target.layout_dialog = Utils.findRequiredViewAsType(source, R.id.layout_dialog, "field 'layout_dialog'", RelativeLayout.class);
    target.btn_brush = Utils.findRequiredViewAsType(source, R.id.btn_brush, "field 'btn_brush'", ImageView.class);
    // Field and id names differ here (btn_color_picker from btn_colorpicker), as they do for
    // pager_pick_color from view_pager_color_pick; the id comes from the layout and the name from
    // the activity.
    target.btn_color_picker = Utils.findRequiredViewAsType(source, R.id.btn_colorpicker, "field 'btn_color_picker'", ImageView.class);
    target.layout_colorView = Utils.findRequiredViewAsType(source, R.id.layout_colorView, "field 'layout_colorView'", RelativeLayout.class);
    target.img_pick_color = Utils.findRequiredViewAsType(source, R.id.img_pick_color, "field 'img_pick_color'", ImageView.class);
    target.tabs_color_pick = Utils.findRequiredViewAsType(source, R.id.tabs_color_pick, "field 'tabs_color_pick'", TabLayout.class);
    target.pager_pick_color = Utils.findRequiredViewAsType(source, R.id.view_pager_color_pick, "field 'pager_pick_color'", ViewPager.class);
    // The progress view is checked as a ProgressBar at runtime, so changing its type in the layout
    // fails here when binding, not at compile time.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageDraw = null;
    target.btn_close = null;
    target.toolbar = null;
    target.pager_color = null;
    target.layout_dialog = null;
    target.btn_brush = null;
    target.btn_color_picker = null;
    target.layout_colorView = null;
    target.img_pick_color = null;
    target.tabs_color_pick = null;
    target.pager_pick_color = null;
    target.progress = null;
  }
}
