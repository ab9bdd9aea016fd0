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
import com.welvavo.MainActivity;
import com.welvavo.R;
import com.welvavo.authentication.model.LoginResponse;
import com.welvavo.forgotpsd.ForgotPsdActivity;
import com.welvavo.services.RetrofitHelper;
import com.welvavo.utility.NetworkUtil;
import com.welvavo.utility.Prefs;
import com.welvavo.webview.WebViewActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This is a {@link LoginActivity}.
 * This activity is basically used for user Log in.
 */

public class LoginActivity extends BaseActivity implements Callback<LoginResponse> {

	@BindView(R.id.mEdtTxtName)
	EditText mEdtTxtName;
	@BindView(R.id.mEdtTxtPsd)
	EditText mEdtTxtPsd;
	@BindView(R.id.mTxtViewFrgtPsd)
	TextView mTxtViewFrgtPsd;
	@BindView(R.id.mBtnLogIn)
	Button mBtnLogIn;
	@BindView(R.id.mbtnlink)
	Button mbtnlink;
	@BindView(R.id.mProgressBar)
	ProgressBar mProgressBar;
	@BindView(R.id.mRelativeLogIn)
	RelativeLayout mRelativeLogIn;
	@BindView(R.id.mTxtViewSignUp)
	TextView mTxtViewSignUp;

	/**
	 * This is a create method which is called on the start of activity
	 *
	 * param savedInstanceState settle is the value of the bundle values before activity is destroyed
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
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
		Intent intent;
		// Only the four ids below act; a click from any other view falls through and does nothing.
		switch (view.getId()) {
			case R.id.mbtnlink:
				 intent = new Intent(LoginActivity.this, WebViewActivity.class);
				// The page address is passed under the "url" key, so the receiving activity must
				// read that same key.
				intent.putExtra("url","www.guardcourse.example/app/trainingcode");
				startActivity(intent);
				break;
			case R.id.mBtnLogIn:
				ValidateLogin();

				break;
			case R.id.mTxtViewFrgtPsd:
				intent = new Intent(LoginActivity.this, ForgotPsdActivity.class);
				startActivity(intent);
				break;
			case R.id.mTxtViewSignUp:
				intent = new Intent(LoginActivity.this, SignUpActivity.class);
				startActivity(intent);
				break;
		}
	}

	/**
	 * This is a method which is used to Validate data before start Calling Login Api
	 */
	public void ValidateLogin() {
		// Checks stop at the first empty field, so only one message shows; whitespace-only input
		// counts as filled because the text is not trimmed.
		if (mEdtTxtName.getText().toString().equals("")) {
			Snackbar.make(mRelativeLogIn, "Please enter User Name", Snackbar.LENGTH_SHORT).show();
		} else if (mEdtTxtPsd.getText().toString().equals("")) {
			Snackbar.make(mRelativeLogIn, "Please enter password", Snackbar.LENGTH_SHORT).show();
		} else {
			// The progress bar is shown only when a request is really sent; onResponse and
			// onFailure hide it again.
			if (NetworkUtil.checkNetworkStatus(LoginActivity.this)) {
				mProgressBar.setVisibility(View.VISIBLE);
				// This activity implements Callback<LoginResponse> and is handed over here, so the
				// result arrives in onResponse or onFailure below.
				RetrofitHelper.getInstance().calllogin(LoginActivity.this, mEdtTxtName.getText().toString(), mEdtTxtPsd.getText().toString());

			} else {
				Snackbar.make(mRelativeLogIn, "Please check data connection.", Snackbar.LENGTH_LONG).show();
			}
	}
	}

	/**
	 * This is a method is a callBack to retrofit response is called on success
	 * @param call  Call<LoginResponse> is the call for retrofit to login api
	 * @param response  Response<LoginResponse> is the response for retrofit to login api
	 */
	@Override
	public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
		// Hidden first so every outcome clears it, including an unsuccessful HTTP status, which
		// shows no message here.
		mProgressBar.setVisibility(View.GONE);
		if (response.isSuccessful()) {
			if (response.body().getSuccess().equals(true)) {
				Snackbar.make(mRelativeLogIn, "Detail verified successfully", Snackbar.LENGTH_LONG).show();
				// Token and user name are saved before MainActivity starts; finish() takes the
				// login screen off the back stack so Back does not return to it.
				Prefs.saveString(LoginActivity.this, "TOKEN", response.body().getToken());
				Prefs.saveBoolean(LoginActivity.this, "session", true);
				Prefs.saveString(LoginActivity.this, "username", response.body().getAuthdata().getUserName());
				startActivity(new Intent(LoginActivity.this, MainActivity.class));
				finish();
			} else if (response.body().getSuccess().equals(false)) {
				Snackbar.make(mRelativeLogIn, "The username and password does not match with our records", Snackbar.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onFailure(Call<LoginResponse> call, Throwable throwable) {
		// Retrofit calls this for network or parsing errors; HTTP error statuses go to onResponse
		// instead.
		mProgressBar.setVisibility(View.GONE);
		Snackbar.make(mRelativeLogIn, "Internal server error.", Snackbar.LENGTH_LONG).show();
	}

}
