/*
 * Plays one training video fetched from the backend by the id in the launching intent's "key"
 * extra, resumes it from a saved position when the same id loads again, and opens QuestionActivity
 * when playback ends. onCreate and onStart request the video with this activity as the callback;
 * onResponse sets the URI and seeks, and the prepared and completion listeners hide the
 * controller's seek bar and record completion. onPause and completion store the position through
 * Prefs under VEDIO_SEEK and VEDIO_ID, and the count and prepared fields decide what is stored. A
 * separate quiz-start request, keyed by the stored "username", may open RateActivity or close the
 * screen.
 */
package com.welvavo.vedio;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvavo.BaseActivity;
import com.welvavo.MainActivity;
import com.welvavo.R;
import com.welvavo.question.QuestionActivity;
import com.welvavo.rate.RateActivity;
import com.welvavo.services.RetrofitHelper;
import com.welvavo.utility.Constants;
import com.welvavo.utility.NetworkUtil;
import com.welvavo.utility.Prefs;
import com.welvavo.vedio.model.QuizDatum;
import com.welvavo.vedio.model.QuizStartResponse;
import com.welvavo.vedio.model.VedioResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing Callback lets the activity pass itself to callVedioShow; quiz-start replies go to
 * the separate quizStartResponseCallback field.
 */
public class VedioActivity extends BaseActivity implements Callback<VedioResponse> {

    @BindView(R.id.myVideo)
    VideoView myVideo;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    SeekBar seekBarVideo;

    /**
     * Attached to myVideo; hidingSeekBar reaches into it to hide its progress bar.
     */
    MediaController vidControl;

    /**
     * 1 while watching; set to 2 on completion so saveVedioSeek stores 0 and the next playback
     * starts from the beginning.
     */
    int count = 1;

    /**
     * Whether the video set last is prepared; before that its position reads 0.
     */
    boolean prepared = false;

    /**
     * Quiz data from the last successful video response; only the first entry's video path is
     * used.
     */
    ArrayList<QuizDatum> arrayList;
    String vidAddress = "";
    /**
     * Read from the intent in onCreate, then sent to callVedioShow, stored as VEDIO_ID and passed
     * on to QuestionActivity.
     */
    String id = "";

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vedio_activity);
        ButterKnife.bind(this);
        Toast.makeText(getApplicationContext(), "Please wait video is loading....", Toast.LENGTH_SHORT).show();
        // The false argument leaves out the fast-forward and rewind buttons.
        vidControl = new MediaController(this, false);

        vidControl.setAnchorView(myVideo);
        myVideo.setMediaController(vidControl);

        // Shows the progress bar while buffering and hides it when the first frame renders or
        // buffering ends; returning true marks those codes as handled, and all other codes return
        // false.
        myVideo.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        progressbar.setVisibility(View.GONE);
                        return true;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        progressbar.setVisibility(View.VISIBLE);
                        return true;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        progressbar.setVisibility(View.GONE);

                        return true;
                }
                return false;
            }
        });

        Intent intent = getIntent();
        // The intent must carry extras, because getExtras returns null when there are none.
        id = intent.getExtras().getString("key");


        if (NetworkUtil.checkNetworkStatus(this)) {
            progressbar.setVisibility(View.VISIBLE);
            RetrofitHelper.getInstance().callVedioShow(VedioActivity.this, id);
            // Uses an empty username when none was ever saved.
            RetrofitHelper.getInstance().callQuizStart(quizStartResponseCallback, Prefs.getString(this, "username", ""));
        } else {
            Toast.makeText(getApplicationContext(), "Please check Network Status", Toast.LENGTH_LONG).show();
        }


        // Sets prepared so that onPause may start saving, and hides the seek bar once the
        // controller is usable.
        myVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                progressbar.setVisibility(View.GONE);
                hidingSeekBar();
            }

        });
        // Opens the questions for the same id, records COMPLETE and resets the saved position
        // before closing this screen.
        myVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Intent intent = new Intent(VedioActivity.this, QuestionActivity.class);
                intent.putExtra("key", id);
                startActivity(intent);
                Prefs.saveInt(VedioActivity.this, Constants.COMPLETE, 10);
                // Must precede saveVedioSeek; the later onPause also calls saveVedioSeek and still
                // stores 0 because count stays 2.
                count = 2;
                saveVedioSeek();
                finish();
            }
        });
    }

    public void hidingSeekBar() {
        // The progress bar has no public accessor, so it is found by the framework's resource name
        // "mediacontroller_progress" in the "android" package.
        int seekBarId = getResources().getIdentifier("mediacontroller_progress", "id", "android");
        SeekBar seekBar = vidControl.findViewById(seekBarId);
        // Without the seek bar the user can still play and pause but cannot scrub through the
        // video.
        seekBar.setVisibility(View.INVISIBLE);// hide the seekbar of the media controller
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Logs the playback position in milliseconds.
        Log.d("VedioActivity", "" + myVideo.getCurrentPosition());
        // The id is saved beside the position so onResponse resumes only when the same item is
        // loaded again. Until the video is prepared, the id and position saved before stay.
        if (prepared) {
            Prefs.saveString(getApplicationContext(), Constants.VEDIO_ID, id);
            saveVedioSeek();
        }
    }

    @Override
    protected void onStart() {
        // Also runs right after onCreate and again each time the activity comes back to the
        // foreground. It requests the video again and replaces the listeners set in onCreate with
        // identical ones.
        super.onStart();

        if (NetworkUtil.checkNetworkStatus(this)) {
            progressbar.setVisibility(View.VISIBLE);
            RetrofitHelper.getInstance().callVedioShow(VedioActivity.this, id);
        } else {
            Toast.makeText(getApplicationContext(), "Please check Network Status", Toast.LENGTH_LONG).show();
        }

        myVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                progressbar.setVisibility(View.GONE);
                hidingSeekBar();
            }

        });
        myVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Intent intent = new Intent(VedioActivity.this, QuestionActivity.class);
                intent.putExtra("key", id);
                startActivity(intent);
                Prefs.saveInt(VedioActivity.this, Constants.COMPLETE, 10);
                count = 2;
                saveVedioSeek();
                finish();
            }
        });
    }

    /**
     * Stores the position in milliseconds: when paused at 42500 with count 1, it saves 42500; once
     * count is 2, it saves 0.
     */
    public void saveVedioSeek() {

        if (count == 1) {
            Prefs.saveInt(VedioActivity.this, Constants.VEDIO_SEEK, myVideo.getCurrentPosition());
        } else {
            Prefs.saveInt(VedioActivity.this, Constants.VEDIO_SEEK, 0);
        }

    }

    @Override
    public void onResponse(Call<VedioResponse> call, Response<VedioResponse> response) {
        if (response.isSuccessful()) {
            // Only a successful body loads the video; prepared is cleared because the new URI is
            // not ready yet.
            if (response.body().getSuccess().equals(true)) {
                arrayList = (ArrayList<QuizDatum>) response.body().getQuizData();
                vidAddress = arrayList.get(0).getVidPath();
                Uri vidUri = Uri.parse(vidAddress);
                myVideo.setVideoURI(vidUri);
                prepared = false;

                // -1 means no position was ever saved, and then playback starts without a seek.
                // For example, with VEDIO_SEEK 42500 and VEDIO_ID "7", loading id "7" seeks to
                // 42500 and loading "8" seeks to 0.
                if (Prefs.getInt(getApplicationContext(), Constants.VEDIO_SEEK, -1) != -1) {

                    if (id.equals(Prefs.getString(getApplicationContext(), Constants.VEDIO_ID, "werer"))) {

                        myVideo.seekTo(Prefs.getInt(getApplicationContext(), Constants.VEDIO_SEEK, -1));
                    } else {
                        myVideo.seekTo(0);
                    }

                }
                myVideo.start();
            }

            // When the server reports failure, it shows the server's message and does not load any
            // video.
            if (response.body().getSuccess().equals(false)) {
                Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<VedioResponse> call, Throwable t) {
        // Hides the spinner shown before the request so the screen does not stay in a loading
        // state.
        progressbar.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), "Some Error occured", Toast.LENGTH_LONG).show();
    }


    @Override
    public void onBackPressed() {

        // "Yes" finishes back to the previous screen; "No" opens MainActivity and then finishes.
        // Either way onPause has already stored the position.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Online Security Guard Training");
        builder.setMessage("Do you want to exit");
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent=new Intent(VedioActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        builder.show();


    }

    /**
     * Handles the quiz-start reply; a successful reply reads getQuizStart but does nothing with
     * it.
     */
    Callback<QuizStartResponse> quizStartResponseCallback = new Callback<QuizStartResponse>() {
        @Override
        public void onResponse(Call<QuizStartResponse> call, Response<QuizStartResponse> response) {
            if (response.isSuccessful()) {
                if (response.body().getSuccess().equals(true)) {
                    response.body().getQuizStart();
                }

                if (response.body().getSuccess().equals(false)) {

                    // When the reply is unsuccessful and quizStart is "6", it opens RateActivity
                    // if rating is false and otherwise closes this screen. The server message is
                    // then shown in every unsuccessful case.
                    if (response.body().getQuizStart().equals("6")) {

                        if (response.body().getRating().equals(false)) {
                            startActivity(new Intent(VedioActivity.this, RateActivity.class));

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
            // Hides the shared progress bar and shows the same generic error as the video request.
            progressbar.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Some Error occured", Toast.LENGTH_LONG).show();
        }
    };

}
