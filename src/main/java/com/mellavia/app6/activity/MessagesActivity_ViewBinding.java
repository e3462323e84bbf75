/*
 * Binds the notification list, the toolbar title and the toolbar of the messages screen into the
 * activity's fields, and nulls them on unbind. The target field is cleared first, so a second
 * unbind call hits the null check and throws.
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

public class MessagesActivity_ViewBinding implements Unbinder {
  private MessagesActivity target;

  @UiThread
  public MessagesActivity_ViewBinding(MessagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagesActivity_ViewBinding(MessagesActivity target, View source) {
    this.target = target;

    // The list is bound to the field rightLRecyclerView from the rc_message_list id, so renaming
    // either side requires changing this line too.
    target.rightLRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_message_list, "field 'rightLRecyclerView'", LRecyclerView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_id, "field 'textViewTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightLRecyclerView = null;
    target.textViewTitle = null;
    target.mToolbar = null;
  }
}
