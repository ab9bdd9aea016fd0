/*
 * Connects the @BindView fields of a LoginActivity to views in its layout, and disconnects them
 * again. The one-argument constructor searches the activity's window decor view, so it only finds
 * the views once setContentView has inflated the layout. unbind nulls every field it set and can
 * run only once per binding.
 */
package com.welvavo.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvavo.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // field in the message, so a layout change shows up at bind time.
    target.mEdtTxtName = Utils.findRequiredViewAsType(source, R.id.mEdtTxtName, "field 'mEdtTxtName'", EditText.class);
    target.mEdtTxtPsd = Utils.findRequiredViewAsType(source, R.id.mEdtTxtPsd, "field 'mEdtTxtPsd'", EditText.class);
    target.mTxtViewFrgtPsd = Utils.findRequiredViewAsType(source, R.id.mTxtViewFrgtPsd, "field 'mTxtViewFrgtPsd'", TextView.class);
    target.mBtnLogIn = Utils.findRequiredViewAsType(source, R.id.mBtnLogIn, "field 'mBtnLogIn'", Button.class);
    target.mbtnlink = Utils.findRequiredViewAsType(source, R.id.mbtnlink, "field 'mbtnlink'", Button.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRelativeLogIn = Utils.findRequiredViewAsType(source, R.id.mRelativeLogIn, "field 'mRelativeLogIn'", RelativeLayout.class);
    target.mTxtViewSignUp = Utils.findRequiredViewAsType(source, R.id.mTxtViewSignUp, "field 'mTxtViewSignUp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, since target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtTxtName = null;
    target.mEdtTxtPsd = null;
    target.mTxtViewFrgtPsd = null;
    target.mBtnLogIn = null;
    target.mbtnlink = null;
    target.mProgressBar = null;
    target.mRelativeLogIn = null;
    target.mTxtViewSignUp = null;
  }
}
