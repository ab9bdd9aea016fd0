/*
 * Shows the logged-in user's chapter list and handles logging out. onCreate asks for the list once
 * and passes the activity itself as the callback, so onResponse or onFailure fill the grid and
 * hide the spinner. Logout goes through a separate callback that clears the saved preferences and
 * hands over to LoginActivity. Both calls send the user name saved in Prefs under "username", or
 * an empty string when none is saved.
 */
package com.welvavo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welvavo.authentication.LoginActivity;
import com.welvavo.authentication.model.LoginResponse;
import com.welvavo.model.CategoryAdapter;
import com.welvavo.model.CategoryDatum;
import com.welvavo.model.CategoryListReponse;
import com.welvavo.profileshow.ProfileActivity;
import com.welvavo.services.RetrofitHelper;
import com.welvavo.utility.NetworkUtil;
import com.welvavo.utility.Prefs;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the course's chapters and leads to the profile and to logging out. The activity is itself
 * the callback for the chapter list.
 */
public class MainActivity extends BaseActivity implements Callback<CategoryListReponse> {
    /**
     * The running instance, which RateActivity finishes once the course is rated.
     */
    public static MainActivity mainActivity;

    RecyclerView recylerview;
    ProgressBar progressbar;
    TextView mTxtViewProfile, mTxtViewLogout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each new instance overwrites the static, so it points at the most recently created one.
        mainActivity = this;
        recylerview = findViewById(R.id.recylerview);
        progressbar = findViewById(R.id.progressbar);
        mTxtViewProfile = findViewById(R.id.mTxtViewProfile);
        mTxtViewLogout = findViewById(R.id.mTxtViewLogout);
        // A grid with a span count of 1 lays the chapters out as a single column.
        recylerview.setLayoutManager(new GridLayoutManager(this, 1));

        // Without a connected network no request is sent and the spinner is never shown, so the
        // list stays empty until the screen is created again.
        if (NetworkUtil.checkNetworkStatus(this)) {
            progressbar.setVisibility(View.VISIBLE);
            RetrofitHelper.getInstance().callcategoryList(this, Prefs.getString(this, "username", ""));
        } else {
            Toast.makeText(getApplicationContext(), "Please check Network Status", Toast.LENGTH_LONG).show();
        }

        mTxtViewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ProfileActivity.class));
            }
        });
        mTxtViewLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session stays until logoutResponseCallback answers, and no spinner is shown
                // meanwhile.
                RetrofitHelper.getInstance().callLogout(logoutResponseCallback, Prefs.getString(MainActivity.this, "username", ""));
            }
        });
    }

    @Override
    public void onResponse(Call<CategoryListReponse> call, Response<CategoryListReponse> response) {
        progressbar.setVisibility(View.GONE);
        // A non-2xx status leaves the grid empty and shows no message; only the spinner is hidden.
        if (response.isSuccessful()) {
            if (response.body().getSuccess().equals(true)) {
                // The cast holds because Gson builds List fields as ArrayList, and the adapter
                // gets that same list object.
                CategoryAdapter adapter = new CategoryAdapter(MainActivity.this, (ArrayList<CategoryDatum>) response.body().getData());
                recylerview.setAdapter(adapter);
            } else {
                // The "" prefix turns a missing message into the text "null" instead of passing
                // null to makeText.
                Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<CategoryListReponse> call, Throwable t) {
        progressbar.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), "Some Error occured", Toast.LENGTH_LONG).show();
    }

    /**
     * Once the server has ended the token, the saved session is cleared and the login screen opens.
     */
    Callback<LoginResponse> logoutResponseCallback = new Callback<LoginResponse>() {
        @Override
        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
            // This runs for any answer the server sends, whatever its status; finish takes the
            // list off the back stack, so Back from the login screen does not return to it.
            Prefs.clearData(MainActivity.this);
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            finish();
        }

        @Override
        public void onFailure(Call<LoginResponse> call, Throwable t) {
            Toast.makeText(getApplicationContext(), "Some Error occured", Toast.LENGTH_LONG).show();
        }
    };
}
