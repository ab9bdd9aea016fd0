/*
 * Runs a quiz screen for the question set whose id arrives in the intent extra "key". onCreate
 * binds the views and sets up a one-column list. When online, it sends two requests: one for the
 * questions and one to check the quiz start. The questions reply reaches this activity's own
 * onResponse, which fills the list through QuestionAdapter. The quiz-start reply reaches
 * quizStartResponseCallback, which may redirect to RateActivity or close the screen. The submit
 * button checks the static flag in TempQuestion before sending the final submission, and that
 * callback opens ThankyouActivity with the same id.
 */
package com.welvavo.question;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvavo.BaseActivity;
import com.welvavo.R;
import com.welvavo.question.adapter.QuestionAdapter;
import com.welvavo.question.model.FinalSubmitResponse;
import com.welvavo.question.model.QuestionResponse;
import com.welvavo.question.model.QuizQuestion;
import com.welvavo.rate.RateActivity;
import com.welvavo.services.RetrofitHelper;
import com.welvavo.thank.ThankyouActivity;
import com.welvavo.utility.NetworkUtil;
import com.welvavo.utility.Prefs;
import com.welvavo.vedio.model.QuizStartResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class QuestionActivity extends BaseActivity implements retrofit2.Callback<QuestionResponse> {
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.button1)
    Button button1;
    String quizstart = "";
    String id = "";
    ArrayList<QuizQuestion> arrayList;
    /**
     * Every construction overwrites this static field, so it points at whichever QuestionActivity
     * was created last.
     */
    public static QuestionActivity questionActivity;

    public QuestionActivity() {
        this.questionActivity = this;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(QuestionActivity.this);
        // A GridLayoutManager with a span count of one lays the items out as a single vertical
        // column.
        recylerview.setLayoutManager(new GridLayoutManager(QuestionActivity.this, 1));
        recylerview.setHasFixedSize(true);
        recylerview.setNestedScrollingEnabled(false);
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras containing "key". The id is reused for the final
        // submission and passed on to ThankyouActivity.
        id = bundle.getString("key");

        if (NetworkUtil.checkNetworkStatus(QuestionActivity.this)) {
            progressbar.setVisibility(View.VISIBLE);
            RetrofitHelper.getInstance().callQuestion(QuestionActivity.this, id);
            // This second request sends the stored username rather than the question-set id, and
            // an empty string when none is saved.
            RetrofitHelper.getInstance().callQuizStart(quizStartResponseCallback, Prefs.getString(this, "username", ""));
        } else {
            Toast.makeText(getApplicationContext(), "Please check Network Status", Toast.LENGTH_LONG).show();
        }

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submission goes out only while TempQuestion holds 2. Its starting value is
                // 1, so the button shows the answer reminder until something sets it to 2.
                if (TempQuestion.getCheckAnsswer() == 2) {
                    if (NetworkUtil.checkNetworkStatus(QuestionActivity.this)) {
                        progressbar.setVisibility(View.VISIBLE);
                        RetrofitHelper.getInstance().callFinalSubmit(finalSubmitResponseCallback, id);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please check Network Status", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please give atleast one answer", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public void onResponse(Call<QuestionResponse> call, Response<QuestionResponse> response) {
        if (response.isSuccessful()) {
            progressbar.setVisibility(View.GONE);
            if (response.body().getSuccess().equals(true)) {
                // A successful body replaces the adapter with a new QuestionAdapter over the
                // returned list. The cast requires getQuizQuestions to return an ArrayList at run
                // time.
                arrayList = (ArrayList<QuizQuestion>) response.body().getQuizQuestions();
                QuestionAdapter adapter = new QuestionAdapter(QuestionActivity.this, arrayList);
                recylerview.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailure(Call<QuestionResponse> call, Throwable t) {
        progressbar.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), "Some Error occured", Toast.LENGTH_LONG).show();
    }

    retrofit2.Callback<QuizStartResponse> quizStartResponseCallback = new retrofit2.Callback<QuizStartResponse>() {
        @Override
        public void onResponse(Call<QuizStartResponse> call, Response<QuizStartResponse> response) {
            if (response.isSuccessful()) {
                if (response.body().getSuccess().equals(true)) {
                    quizstart = response.body().getQuizStart();
                    // The check compares the server's value with the string "6". Any other value
                    // leaves the user on the question screen.
                    if (quizstart.equals("6")) {
                        startActivity(new Intent(QuestionActivity.this, RateActivity.class));
                    }

                }
                // When the success flag is false and the value is also "6", the rating flag
                // decides. False sends the user to RateActivity, and anything else shows a notice
                // and closes the screen. In every false case the server message is then toasted,
                // even after finish.
                if (response.body().getSuccess().equals(false)) {
                    quizstart = response.body().getQuizStart();
                    if (quizstart.equals("6")) {
                        if (response.body().getRating().equals(false)) {
                            startActivity(new Intent(QuestionActivity.this, RateActivity.class));
                        } else {
                            Toast.makeText(getApplicationContext(), "You have already submited all steps", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                    Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_LONG).show();

                }
            }

        }

        @Override
        public void onFailure(Call<QuizStartResponse> call, Throwable t) {
            progressbar.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Some Error occured", Toast.LENGTH_LONG).show();
        }
    };
    retrofit2.Callback<FinalSubmitResponse> finalSubmitResponseCallback = new retrofit2.Callback<FinalSubmitResponse>() {
        @Override
        public void onResponse(Call<FinalSubmitResponse> call, Response<FinalSubmitResponse> response) {
            if (response.isSuccessful()) {
                progressbar.setVisibility(View.GONE);
                // On success the id travels to ThankyouActivity as the extra "id". finish removes
                // this screen from the back stack, so pressing back does not return to the quiz.
                if (response.body().getSuccess().equals(true)) {
                    Intent intent = new Intent(QuestionActivity.this, ThankyouActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    finish();
                }

                if (response.body().getSuccess().equals(false)) {
                    Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onFailure(Call<FinalSubmitResponse> call, Throwable t) {
            progressbar.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Some Error occured", Toast.LENGTH_LONG).show();
        }
    };
}
