/*
 * Shows the signed-in user's profile. onCreate inflates the layout and binds the views with
 * ButterKnife. If the network is up, it asks RetrofitHelper for the profile of the username stored
 * in Prefs and passes this activity as the Retrofit callback. The reply arrives in onResponse or
 * onFailure, which hide the progress bar and then either fill the text and image views or show a
 * toast. The update button opens UpdateProfileActivity, and the back image finishes the activity
 * through backSubmit.
 */
package com.welvavo.profileshow;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welvavo.BaseActivity;
import com.welvavo.R;
import com.welvavo.profileshow.model.ProfileResponse;
import com.welvavo.services.RetrofitHelper;
import com.welvavo.updateprofile.UpdateProfileActivity;
import com.welvavo.utility.NetworkUtil;
import com.welvavo.utility.Prefs;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileActivity extends BaseActivity implements retrofit2.Callback<ProfileResponse> {
    @BindView(R.id.mTxtViewName)
    TextView mTxtViewName;
    @BindView(R.id.mTxtViewEmail)
    TextView mTxtViewEmail;
    @BindView(R.id.mTxtViewMobile)
    TextView mTxtViewMobile;
    @BindView(R.id.mTxtViewRegDate)
    TextView mTxtViewRegDate;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.mBtnUpdateProfile)
    Button mBtnUpdateProfile;
    @BindView(R.id.imgview)
    ImageView imgview;
    @BindView(R.id.mTxtDob)
    TextView mTxtDob;
    @BindView(R.id.mTxtPostalCode)
    TextView mTxtPostalCode;
    @BindView(R.id.mTxtGender)
    TextView mTxtGender;
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Binding must follow setContentView, because the fields are looked up in the inflated
        // layout and every later use of them depends on this step.
        ButterKnife.bind(ProfileActivity.this);
        // Without a connection no request is made, so the progress bar stays hidden and the fields
        // keep whatever the layout gives them.
        if (NetworkUtil.checkNetworkStatus(this)) {
            progressbar.setVisibility(View.VISIBLE);
            // An empty string is sent when no value is saved under "username".
            RetrofitHelper.getInstance().callProfileShow(this,Prefs.getString(this,"username",""));
        } else {
            Toast.makeText(getApplicationContext(), "Please check Network Status", Toast.LENGTH_LONG).show();
        }

        mBtnUpdateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ProfileActivity.this, UpdateProfileActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.mImgViewBack)
    public void backSubmit(View v){
        finish();
    }
    @Override
    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
        // A 2xx HTTP status counts as success here. The body's own success flag then chooses
        // between filling the fields and showing the server's message.
        if (response.isSuccessful()){
            progressbar.setVisibility(View.GONE);
            if (response.body().getSuccess().equals(true)){
                mTxtViewName.setText(response.body().getUserData().getName());
                mTxtViewEmail.setText(response.body().getUserData().getEmail());
                mTxtViewMobile.setText(response.body().getUserData().getMobile());
                mTxtViewRegDate.setText(response.body().getUserData().getRegAt());
                // Glide loads the picture from the returned value asynchronously, tied to this
                // activity's lifecycle.
                Glide.with(this)
                        .load(response.body().getUserData().getProfilePic())
                        .into(imgview);
                mTxtDob.setText(response.body().getUserData().getDob());
                mTxtPostalCode.setText(response.body().getUserData().getPostalCode());
                mTxtGender.setText(response.body().getUserData().getGender());
            }
            if (response.body().getSuccess().equals(false)){
                // Concatenating with an empty string turns the message into a String, so a null
                // message shows as "null".
                Toast.makeText(getApplicationContext(),""+response.body().getMessage(),Toast.LENGTH_LONG).show();
            }
        } else {
            progressbar.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(),"Some Error occured",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<ProfileResponse> call, Throwable t) {
        // Network errors and unreadable replies land here and show the same text as a non-2xx
        // status.
        progressbar.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(),"Some Error occured",Toast.LENGTH_LONG).show();
    }
}
