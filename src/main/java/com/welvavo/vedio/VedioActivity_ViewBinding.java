/*
 * Binds VedioActivity's video view and progress bar by their ids and clears both again on unbind.
 */
package com.welvavo.vedio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvavo.R;

public class VedioActivity_ViewBinding implements Unbinder {
  private VedioActivity target;

  @UiThread
  public VedioActivity_ViewBinding(VedioActivity target) {
    // Searches the window's whole decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VedioActivity_ViewBinding(VedioActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type, naming the field in the message.
    target.myVideo = Utils.findRequiredViewAsType(source, R.id.myVideo, "field 'myVideo'", VideoView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VedioActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myVideo = null;
    target.progressbar = null;
  }
}
