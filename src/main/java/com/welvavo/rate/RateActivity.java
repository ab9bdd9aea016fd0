/*
 * Lets the user pick a star rating and submit it, or leave the quiz flow. The rating bar listener
 * keeps the latest value as a string. Submit sends that string through RetrofitHelper with this
 * activity as the callback, and the callbacks hide the progress bar. A successful submit or a
 * cancel finishes this screen and the QuestionActivity and MainActivity instances held in their
 * static fields, then moves the task to the background.
 */
package com.welvavo.rate;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvavo.BaseActivity;
import com.welvavo.MainActivity;
import com.welvavo.R;
import com.welvavo.question.QuestionActivity;
import com.welvavo.rate.model.RateResponse;
import com.welvavo.services.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Response;

public class RateActivity extends BaseActivity implements retrofit2.Callback<RateResponse> {
    @BindView(R.id.ImgViewBack)
    ImageView ImgViewBack;

    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.mRatingBar)
    RatingBar mRatingBar;

    /**
     * Stays empty until the bar is moved, so submitting without touching the bar sends an empty
     * rating.
     */
    String ratingValue="";

   @TargetApi(Build.VERSION_CODES.LOLLIPOP)
   @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
       ButterKnife.bind(this);

       btn_submit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Stays visible until onResponse or onFailure hides it.
               progressbar.setVisibility(View.VISIBLE);
               RetrofitHelper.getInstance().callRateSubmit(RateActivity.this,ratingValue);
           }
       });
       mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
           @Override
           public void onRatingChanged(RatingBar rating, float v, boolean b) {
               // String.valueOf on the float gives, for example, "3.5" for three and a half stars
               // and "4.0" for four.
               ratingValue=String.valueOf(v);
           }
       });
       ImgViewBack.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
                finish();
           }
       });
       btn_cancel.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               finish();
               // Closes the earlier screens through their static references, and moveTaskToBack
               // then sends the whole task behind other apps instead of showing a lower activity.
               QuestionActivity.questionActivity.finish();
               MainActivity.mainActivity.finish();
               moveTaskToBack(true);
           }
       });
   }

    @Override
    public void onResponse(Call<RateResponse> call, Response<RateResponse> response) {
      if (response.isSuccessful()){
        progressbar.setVisibility(View.GONE);
          // Success and failure are checked separately, so the server's message is shown in either
          // case; only success also tears down the flow.
          if (response.body().getSuccess().equals(true)){
            Toast.makeText(getApplicationContext(),""+response.body().getMessage(),Toast.LENGTH_LONG).show();
            QuestionActivity.questionActivity.finish();
              MainActivity.mainActivity.finish();
              finish();
              moveTaskToBack(true);
          }
          if (response.body().getSuccess().equals(false)){
              Toast.makeText(getApplicationContext(),""+response.body().getMessage(),Toast.LENGTH_LONG).show();
          }
      } else {
          progressbar.setVisibility(View.GONE);
          Toast.makeText(getApplicationContext(),"Some Error occured",Toast.LENGTH_LONG).show();
      }
    }

    @Override
    public void onFailure(Call<RateResponse> call, Throwable t) {
        progressbar.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(),"Some Error occured",Toast.LENGTH_LONG).show();
    }
}
