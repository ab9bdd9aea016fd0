/*
 * Shows a quiz result screen for the item whose "id" arrives in the launch intent. On creation it
 * requests the thank-you data through RetrofitHelper when the network is up, and the anonymous
 * callback either shows a pass message or lists question and answer pairs through ThankYouAdapter.
 * The activity itself is the callback for the video-shown request sent when tv_clickhere is
 * tapped. It routes to RateActivity, MainActivity or VedioActivity from that reply and from count,
 * so the first reply's outcome steers the second reply's routing.
 */
package com.welvavo.thank;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welvavo.BaseActivity;
import com.welvavo.MainActivity;
import com.welvavo.R;
import com.welvavo.question.QuestionActivity;
import com.welvavo.rate.RateActivity;
import com.welvavo.rate.model.ViewAllVedioResponse;
import com.welvavo.services.RetrofitHelper;
import com.welvavo.thank.adapter.ThankYouAdapter;
import com.welvavo.thank.model.Question;
import com.welvavo.thank.model.ThankYouResponseData;
import com.welvavo.utility.NetworkUtil;
import com.welvavo.utility.Prefs;
import com.welvavo.vedio.VedioActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implementing the callback lets the click handler pass ThankyouActivity.this to callVedioshowed,
 * whose replies land in the onResponse and onFailure methods at the bottom of the class.
 */
public class ThankyouActivity extends BaseActivity implements retrofit2.Callback<ViewAllVedioResponse> {
    TextView tv_clickhere,tv_vedioActivity,your_result;
    String id;
    ProgressBar progressbar;
     RecyclerView recylerview;
    ArrayList<Question> arrayList;
    // set to 2 once the user has passed
     int count=1;
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanyou);

        // The value read from the "id" extra is later forwarded under the "key" extra to
        // QuestionActivity and VedioActivity.
        id = getIntent().getExtras().getString("id");
        tv_clickhere=findViewById(R.id.tv_clickhere);
        tv_vedioActivity=findViewById(R.id.tv_vedioActivity);
        your_result=findViewById(R.id.your_result);
        progressbar=findViewById(R.id.progressbar);

        recylerview=findViewById(R.id.recylerview);
        // A grid with a span count of 1 lays the rows out as a single-column list.
        recylerview.setLayoutManager(new GridLayoutManager(this,1));
        recylerview.setHasFixedSize(true);

        if (NetworkUtil.checkNetworkStatus(this)) {
            progressbar.setVisibility(View.VISIBLE);
            // The progress bar is hidden again in thankYouResponseDataCallback when the reply
            // or a failure arrives.
            RetrofitHelper.getInstance().callThankyouDataReponse(thankYouResponseDataCallback,id);

        } else {
            Toast.makeText(getApplicationContext(), "Please check Network Status", Toast.LENGTH_LONG).show();
        }

        tv_clickhere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the stored "username" preference, or an empty string when none is saved;
                // the reply is handled by this activity's own onResponse.
                RetrofitHelper.getInstance().callVedioshowed(ThankyouActivity.this,Prefs.getString(ThankyouActivity.this,"username",""));
            }
        });


        tv_vedioActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ThankyouActivity.this, QuestionActivity.class);
                intent.putExtra("key",id);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing back from
                // QuestionActivity does not return here.
                finish();

            }
        });




    }


    retrofit2.Callback<ThankYouResponseData> thankYouResponseDataCallback =new retrofit2.Callback<ThankYouResponseData>(){
        @Override
        public void onResponse(Call<ThankYouResponseData> call, Response<ThankYouResponseData> response) {
            if (response.isSuccessful()){
                progressbar.setVisibility(View.GONE);
                // Success and failure are checked as two separate ifs, so the failure toast below
                // is shown only when getSuccess() is false.
                if (response.body().getSuccess().equals(true)){

                    if (response.body().getPassed().equals(true)){
                        // A passed user gets no link to retake the questions.
                        tv_vedioActivity.setVisibility(View.GONE);
                        your_result.setText("You are Passed");
                        your_result.setTextColor(Color.parseColor("#00CB76"));
                        count=2;




                    }
                    else{

                        // The returned list is cast to ArrayList because ThankYouAdapter's
                        // constructor takes that type.
                        arrayList = (ArrayList<Question>) response.body().getQuestions();
                        ThankYouAdapter thankYouAdapter=new ThankYouAdapter(ThankyouActivity.this,arrayList);
                        recylerview.setAdapter(thankYouAdapter);
                        tv_clickhere.setText("Watch Chapter Again");
                    }



                }
                if (response.body().getSuccess().equals(false)){

                    // The empty-string prefix turns the message into text even when getMessage()
                    // returns null, which then shows as "null".
                    Toast.makeText(getApplicationContext(),""+response.body().getMessage(),Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onFailure(Call<ThankYouResponseData> call, Throwable t) {
            // Any transport failure hides the spinner so it does not stay on screen.
            progressbar.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(),"Some Error occured",Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onResponse(Call<ViewAllVedioResponse> call, Response<ViewAllVedioResponse> response) {

        if (response.isSuccessful()){
            // A successful video-shown reply sends the user on to RateActivity whatever the quiz
            // result was.
            if (response.body().getSuccess().equals(true)){
                Intent intent=new Intent(this,RateActivity.class);

                startActivity(intent);
                finish();
                // The application context keeps the toast valid after this activity has finished.
                Toast.makeText(getApplicationContext(),""+response.body().getMessage(),Toast.LENGTH_LONG).show();
            }
            if (response.body().getSuccess().equals(false))
            {
                // count is 2 only if the thank-you reply reported a pass before the click; with
                // count 1 (not passed, or clicked before that reply arrived) the user goes back to
                // VedioActivity with the same id.
                if (count==2){
                Intent intent=new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                }
                else{
                    Intent intent=new Intent(this, VedioActivity.class);
                    intent.putExtra("key",id);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ViewAllVedioResponse> call, Throwable t) {
        // Unlike the thank-you failure, nothing here touches the progress bar, since this request
        // never showed it.
        Toast.makeText(getApplicationContext(),"Some Error occured",Toast.LENGTH_LONG).show();
    }
}
