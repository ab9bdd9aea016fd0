/*
 * Lets a user request a password reset by email. After the layout's views are bound in onCreate,
 * the submit button runs validatefield, which checks for a non-empty address and a network
 * connection before passing the address to RetrofitHelper with this activity as the Callback. The
 * result arrives in onResponse or onFailure, each of which hides the progress bar and reports
 * through a Snackbar anchored on mRelPsd. A second button opens WebViewActivity on a fixed support
 * address passed as the "url" extra.
 */
package com.welvavo.forgotpsd;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvavo.BaseActivity;
import com.welvavo.R;
import com.welvavo.forgotpsd.model.ForgotResponse;
import com.welvavo.services.RetrofitHelper;
import com.welvavo.utility.NetworkUtil;
import com.welvavo.webview.WebViewActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPsdActivity extends BaseActivity implements Callback<ForgotResponse>{
    @BindView(R.id.mEdtTxtEmail)
    EditText mEdtTxtEmail;
    @BindView(R.id.mBtnPsd)
    Button mBtnPsd;
    @BindView(R.id.mRelPsd)
    RelativeLayout mRelPsd;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.mbtnlink)
    Button mbtnlink;
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psd);
        // ButterKnife.bind must follow setContentView because it looks the annotated views up in
        // the inflated layout; without it, the listener setup below would dereference null fields.
        ButterKnife.bind(this);
        mBtnPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validatefield();
            }
        });
        mbtnlink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(ForgotPsdActivity.this,WebViewActivity.class);
                i.putExtra("url","www.training-portal.example/app/support");
                startActivity(i);
            }
        });
    }
    public void validatefield(){
        // Only an exactly empty string is rejected, so input made of spaces passes and is sent
        // unchanged.
        if (mEdtTxtEmail.getText().toString().equals("")){
            Snackbar.make(mRelPsd,"Please Enter Email Id.", Snackbar.LENGTH_LONG).show();
        }else{
            if (NetworkUtil.checkNetworkStatus(ForgotPsdActivity.this)){
                // The spinner is shown only when a request is actually sent; onResponse and
                // onFailure hide it.
                progressbar.setVisibility(View.VISIBLE);
                // Passing this activity as the Callback routes the result back to onResponse or
                // onFailure.
                RetrofitHelper.getInstance().callforgot(ForgotPsdActivity.this,mEdtTxtEmail.getText().toString());
            }else{
                Snackbar.make(mRelPsd,"Please check data connection.", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResponse(Call<ForgotResponse> call, Response<ForgotResponse> response) {
        // isSuccessful is true only for HTTP 2xx codes; any other code, for example 500, takes the
        // else branch and shows a generic message.
        if (response.isSuccessful()){
            progressbar.setVisibility(View.GONE);
            // Both outcomes show the server's message; the "" prefix turns a null message into the
            // text "null" rather than failing.
            if (response.body().getSuccess().equals(true)){
                Snackbar.make(mRelPsd,""+response.body().getMessage(), Snackbar.LENGTH_LONG).show();
            }else if (response.body().getSuccess().equals(false)){
                Snackbar.make(mRelPsd,""+response.body().getMessage(), Snackbar.LENGTH_LONG).show();
            }
        } else {
            progressbar.setVisibility(View.GONE);
            Snackbar.make(mRelPsd,"Internal server error.", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<ForgotResponse> call, Throwable t) {
        // Connection errors, timeouts and bodies that cannot be converted arrive here, so the
        // spinner is also hidden on this path.
        progressbar.setVisibility(View.GONE);
        Snackbar.make(mRelPsd,"Internal server error.", Snackbar.LENGTH_LONG).show();
    }
}
