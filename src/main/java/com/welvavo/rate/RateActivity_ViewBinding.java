/*
 * Connects RateActivity's annotated fields to the views in its layout by id and clears them again
 * on unbind. Each lookup fails fast if a required view is missing or has the wrong type.
 */
package com.welvavo.rate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvavo.R;

public class RateActivity_ViewBinding implements Unbinder {
  private RateActivity target;

  @UiThread
  public RateActivity_ViewBinding(RateActivity target) {
    // Uses the window's decor view as the root for every lookup, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RateActivity_ViewBinding(RateActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is absent or the view is not the expected class.
    target.ImgViewBack = Utils.findRequiredViewAsType(source, R.id.ImgViewBack, "field 'ImgViewBack'", ImageView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ImgViewBack = null;
    target.btn_submit = null;
    target.btn_cancel = null;
    target.progressbar = null;
    target.mRatingBar = null;
  }
}
