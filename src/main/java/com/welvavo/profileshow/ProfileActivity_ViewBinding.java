/*
 * Connects ProfileActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, casts it to the field's type and stores it in the activity, then wires
 * the back image to backSubmit. unbind reverses this by clearing the fields and the click
 * listener, and it may run only once per binding.
 */
package com.welvavo.profileshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvavo.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View view7f080083;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // With no root view given, views are searched from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field from the description string.
    target.mTxtViewName = Utils.findRequiredViewAsType(source, R.id.mTxtViewName, "field 'mTxtViewName'", TextView.class);
    target.mTxtViewEmail = Utils.findRequiredViewAsType(source, R.id.mTxtViewEmail, "field 'mTxtViewEmail'", TextView.class);
    target.mTxtViewMobile = Utils.findRequiredViewAsType(source, R.id.mTxtViewMobile, "field 'mTxtViewMobile'", TextView.class);
    target.mTxtViewRegDate = Utils.findRequiredViewAsType(source, R.id.mTxtViewRegDate, "field 'mTxtViewRegDate'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.mBtnUpdateProfile = Utils.findRequiredViewAsType(source, R.id.mBtnUpdateProfile, "field 'mBtnUpdateProfile'", Button.class);
    target.imgview = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imgview'", ImageView.class);
    target.mTxtDob = Utils.findRequiredViewAsType(source, R.id.mTxtDob, "field 'mTxtDob'", TextView.class);
    target.mTxtPostalCode = Utils.findRequiredViewAsType(source, R.id.mTxtPostalCode, "field 'mTxtPostalCode'", TextView.class);
    target.mTxtGender = Utils.findRequiredViewAsType(source, R.id.mTxtGender, "field 'mTxtGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mImgViewBack, "method 'backSubmit'");
    // The view is kept so that unbind can remove its listener later.
    view7f080083 = view;
    // DebouncingOnClickListener drops a second click that arrives before it has re-enabled itself
    // on the main thread, so a quick double tap calls backSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backSubmit(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtViewName = null;
    target.mTxtViewEmail = null;
    target.mTxtViewMobile = null;
    target.mTxtViewRegDate = null;
    target.progressbar = null;
    target.mBtnUpdateProfile = null;
    target.imgview = null;
    target.mTxtDob = null;
    target.mTxtPostalCode = null;
    target.mTxtGender = null;

    view7f080083.setOnClickListener(null);
    view7f080083 = null;
  }
}
