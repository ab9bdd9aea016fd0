package com.welvavo.authentication;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvavo.BaseActivity;
import com.welvavo.R;
import com.welvavo.authentication.model.SignUpResponse;
import com.welvavo.services.RetrofitHelper;
import com.welvavo.utility.NetworkUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This is a {@link SignUpActivity}.
 * This activity is basically used for user sign up.
 */

public class SignUpActivity extends BaseActivity implements Callback<SignUpResponse> {


	@BindView(R.id.mEdtTxtName)
	EditText mEdtTxtName;
	@BindView(R.id.mEdtTxtEmail)
	EditText mEdtTxtEmail;
	@BindView(R.id.mEdtTxtMobile)
	EditText mEdtTxtMobile;
	@BindView(R.id.mEdtTxtPsd)
	EditText mEdtTxtPsd;
	@BindView(R.id.mUserName)
	EditText mUserName;
	@BindView(R.id.mcnfEdtTxtPsd)
	EditText mcnfEdtTxtPsd;
	@BindView(R.id.mRefTxtCod)
	EditText mRefTxtCod;
	@BindView(R.id.mBtnSignUp)
	Button mBtnSignUp;
	@BindView(R.id.mRelativeSignUp)
	RelativeLayout mRelativeSignUp;
	@BindView(R.id.mProgressBar)
	ProgressBar mProgressBar;
	@BindView(R.id.mTxtViewLogin)
	TextView mTxtViewLogin;

	/**
	 * This is a create method which is called on the start of activity
	 *
	 * param savedInstanceState settle is the value of the bundle values before activity is destroyed
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signup);
		ButterKnife.bind(this);
	}


	/**
	 * This is a onClick method which is used to implement click action on views
	 *
	 * @param view is the reference of view on which a click listener is implemented
	 *
	 * In this method click action is implemented
	 */
	public void onClick(View view) {
		// Only these two ids act; clicks from any other view do nothing.
		switch (view.getId()) {
			case R.id.mBtnSignUp:
				ValidateSignUp();
				break;
			case R.id.mTxtViewLogin:
				startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
				// finish() takes the sign-up screen off the back stack when moving to login.
				finish();
				break;
		}
	}

	/**
	 * This is a method which is used to Validate data before start Calling SignUp Api
	 */
	public void ValidateSignUp() {
		// Fields are checked in this order and only the first failure is shown; whitespace-only
		// text counts as filled.
		if (mEdtTxtName.getText().toString().equals("")) {
			Snackbar.make(mRelativeSignUp, "please enter full Name", Snackbar.LENGTH_SHORT).show();
		} else if (mUserName.getText().toString().equals("")) {
			Snackbar.make(mRelativeSignUp, "please enter User Name", Snackbar.LENGTH_SHORT).show();
		} else if (mEdtTxtEmail.getText().toString().equals("")) {
			Snackbar.make(mRelativeSignUp, "please enter your mail id", Snackbar.LENGTH_SHORT).show();
		} else if (!mEdtTxtEmail.getText().toString().matches("^(.+)@([^@]+[^.])$")) {
			Snackbar.make(mRelativeSignUp, "please type a valid email address", Snackbar.LENGTH_SHORT).show();
		} else if (mEdtTxtMobile.getText().toString().equals("")) {
			Snackbar.make(mRelativeSignUp, "please enter mobile", Snackbar.LENGTH_SHORT).show();
		} else if (mEdtTxtMobile.getText().toString().length() <= 9) {
			Snackbar.make(mRelativeSignUp, "please enter 10 digit mobile no", Snackbar.LENGTH_SHORT).show();
		} else if (mEdtTxtPsd.getText().toString().equals("")) {
			Snackbar.make(mRelativeSignUp, "please enter password", Snackbar.LENGTH_SHORT).show();
		} else if (!mcnfEdtTxtPsd.getText().toString().equals(mEdtTxtPsd.getText().toString())) {
			Snackbar.make(mRelativeSignUp, "Password not matched", Snackbar.LENGTH_SHORT).show();
		} else if (mRefTxtCod.getText().toString().length() >= 50) {
			Snackbar.make(mRelativeSignUp, "please enter a referral code of less than 50 characters", Snackbar.LENGTH_SHORT).show();
		} else {
			if (NetworkUtil.checkNetworkStatus(SignUpActivity.this)) {
				mProgressBar.setVisibility(View.VISIBLE);
				// An empty referral code passes validation and is sent as an empty string.
				RetrofitHelper.getInstance().callsignup(SignUpActivity.this, mUserName.getText().toString(), mEdtTxtName.getText().toString(), mEdtTxtEmail.getText().toString(), mEdtTxtMobile.getText().toString(), mEdtTxtPsd.getText().toString(), mRefTxtCod.getText().toString());

			} else {
				Snackbar.make(mRelativeSignUp, "Please check data connection.", Snackbar.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * This is a method is a callBack to retrofit response is called on success
	 * @param call  Call<signUpResponse> is the call for retrofit to signup api
	 * @param response  Response<SignUpResponse> is the response for retrofit to signup api
	 */
	@Override
	public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {

		mProgressBar.setVisibility(View.GONE);
		if (response.isSuccessful()) {
			// Success only shows a message; the user stays on this screen and reaches login
			// through mTxtViewLogin.
			if (response.body().getSuccess().equals(true)) {
				Snackbar.make(mRelativeSignUp, "You are successfully registered...", Snackbar.LENGTH_LONG).show();
			} else if (response.body().getSuccess().equals(false)) {
				// Concatenating with "" shows the text "null" instead of throwing when the message
				// is null.
				Snackbar.make(mRelativeSignUp, "" + response.body().getMessage(), Snackbar.LENGTH_LONG).show();
			}

		}
	}
	@Override
	public void onFailure(Call<SignUpResponse> call, Throwable throwable) {
		// Reached for network or parsing errors, not for HTTP error statuses.
		mProgressBar.setVisibility(View.GONE);
		Snackbar.make(mRelativeSignUp, "Internal server error.", Snackbar.LENGTH_LONG).show();
	}

}
