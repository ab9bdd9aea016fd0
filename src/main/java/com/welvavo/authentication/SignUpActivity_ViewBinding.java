/*
 * Binds the eleven @BindView fields of a SignUpActivity to views found by id under a root view,
 * and clears them again. The one-argument constructor takes the window decor view as the root, so
 * it needs the activity_signup layout to be inflated first. All fields are set in the constructor
 * and all are nulled in unbind, which throws if it is called a second time.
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

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards, which unbind checks.
   */
  private SignUpActivity target;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Delegates to the two-argument constructor with the decor view, the top of the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is absent or has another type, with the field name in the
    // message, so no field is left null after binding.
    target.mEdtTxtName = Utils.findRequiredViewAsType(source, R.id.mEdtTxtName, "field 'mEdtTxtName'", EditText.class);
    target.mEdtTxtEmail = Utils.findRequiredViewAsType(source, R.id.mEdtTxtEmail, "field 'mEdtTxtEmail'", EditText.class);
    target.mEdtTxtMobile = Utils.findRequiredViewAsType(source, R.id.mEdtTxtMobile, "field 'mEdtTxtMobile'", EditText.class);
    target.mEdtTxtPsd = Utils.findRequiredViewAsType(source, R.id.mEdtTxtPsd, "field 'mEdtTxtPsd'", EditText.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", EditText.class);
    target.mcnfEdtTxtPsd = Utils.findRequiredViewAsType(source, R.id.mcnfEdtTxtPsd, "field 'mcnfEdtTxtPsd'", EditText.class);
    target.mRefTxtCod = Utils.findRequiredViewAsType(source, R.id.mRefTxtCod, "field 'mRefTxtCod'", EditText.class);
    target.mBtnSignUp = Utils.findRequiredViewAsType(source, R.id.mBtnSignUp, "field 'mBtnSignUp'", Button.class);
    target.mRelativeSignUp = Utils.findRequiredViewAsType(source, R.id.mRelativeSignUp, "field 'mRelativeSignUp'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTxtViewLogin = Utils.findRequiredViewAsType(source, R.id.mTxtViewLogin, "field 'mTxtViewLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the activity no longer points at views from this layout.
    target.mEdtTxtName = null;
    target.mEdtTxtEmail = null;
    target.mEdtTxtMobile = null;
    target.mEdtTxtPsd = null;
    target.mUserName = null;
    target.mcnfEdtTxtPsd = null;
    target.mRefTxtCod = null;
    target.mBtnSignUp = null;
    target.mRelativeSignUp = null;
    target.mProgressBar = null;
    target.mTxtViewLogin = null;
  }
}
