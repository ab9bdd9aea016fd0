/*
 * Links ForgotPsdActivity's annotated view fields to the views with matching ids, and clears those
 * fields again on unbind. The one-argument constructor searches the activity's decor view, while
 * the two-argument form accepts any root view. findRequiredViewAsType throws, naming the field,
 * when a view is missing or has the wrong type.
 */
package com.welvavo.forgotpsd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvavo.R;

public class ForgotPsdActivity_ViewBinding implements Unbinder {
  private ForgotPsdActivity target;

  @UiThread
  public ForgotPsdActivity_ViewBinding(ForgotPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPsdActivity_ViewBinding(ForgotPsdActivity target, View source) {
    this.target = target;

    target.mEdtTxtEmail = Utils.findRequiredViewAsType(source, R.id.mEdtTxtEmail, "field 'mEdtTxtEmail'", EditText.class);
    target.mBtnPsd = Utils.findRequiredViewAsType(source, R.id.mBtnPsd, "field 'mBtnPsd'", Button.class);
    target.mRelPsd = Utils.findRequiredViewAsType(source, R.id.mRelPsd, "field 'mRelPsd'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.mbtnlink = Utils.findRequiredViewAsType(source, R.id.mbtnlink, "field 'mbtnlink'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPsdActivity target = this.target;
    // unbind may run only once. The target is nulled before the fields are cleared, so a second
    // call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mEdtTxtEmail = null;
    target.mBtnPsd = null;
    target.mRelPsd = null;
    target.progressbar = null;
    target.mbtnlink = null;
  }
}
