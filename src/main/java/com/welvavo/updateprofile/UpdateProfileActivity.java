/*
 * Collects three profile text fields and three picked images, then sends them in one update call.
 * Each picker answers through onActivityResult, which copies the content into the cache folder and
 * keeps the copy's path in the matching field; the profile picture is also uploaded on its own
 * right away. The update callback closes the screen when the server reports success.
 */
package com.welvavo.updateprofile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welvavo.BaseActivity;
import com.welvavo.ProfilePhotoResponse;
import com.welvavo.R;
import com.welvavo.services.RetrofitHelper;
import com.welvavo.updateprofile.model.UpdatePrflResponse;
import com.welvavo.utility.NetworkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the date of birth, gender and postal code, and picks the profile picture, the consent form
 * and the first-aid/CPR certificate. A picked profile picture is uploaded at once.
 */
public class UpdateProfileActivity extends BaseActivity {
    /**
     * Request codes that tell onActivityResult which button opened the picker; they also prefix
     * the cached copy's name, e.g. pick2_ for the consent form.
     */
    private static final int PICK_PROFILE_PIC = 1;
    private static final int PICK_CONSENT_FORM = 2;
    private static final int PICK_AID_CPR = 3;

    EditText mEdtTxtDob, mEdtTxtGender, mEdtTxtPostalCode;
    Button mBtnProfilePic, mBtnConsentForm, mBtnAidCpr, mBtnUpdate;
    RelativeLayout mRelUpdate;
    ProgressBar progressbar;
    // Paths of the picked files, copied into the cache folder; "" for one not picked.
    String profilePicPath = "", consentFormPath = "", aidCprPath = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        mEdtTxtDob = findViewById(R.id.mEdtTxtDob);
        mEdtTxtGender = findViewById(R.id.mEdtTxtGender);
        mEdtTxtPostalCode = findViewById(R.id.mEdtTxtPostalCode);
        mBtnProfilePic = findViewById(R.id.mBtnProfilePic);
        mBtnConsentForm = findViewById(R.id.mBtnConsentForm);
        mBtnAidCpr = findViewById(R.id.mBtnAidCpr);
        mBtnUpdate = findViewById(R.id.mBtnUpdate);
        mRelUpdate = findViewById(R.id.mRelUpdate);
        progressbar = findViewById(R.id.progressbar);

        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chosen by which button was tapped: the consent form button gives 2, and any view
                // that is neither of the first two falls to 3.
                int requestCode = v == mBtnProfilePic ? PICK_PROFILE_PIC : v == mBtnConsentForm ? PICK_CONSENT_FORM : PICK_AID_CPR;
                // The user picks from any app that offers images, and the choice comes back with
                // this request code.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
            }
        };
        mBtnProfilePic.setOnClickListener(pick);
        mBtnConsentForm.setOnClickListener(pick);
        mBtnAidCpr.setOnClickListener(pick);
        mBtnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateUpdate();
            }
        });
    }

    /**
     * Checks the fields in order and stops at the first empty one, so only one message shows at a
     * time; a field holding only spaces counts as filled. The request goes out only when all three
     * are filled and a network is connected.
     */
    public void validateUpdate() {
        if (mEdtTxtDob.getText().toString().equals("")) {
            Snackbar.make(mRelUpdate, "Please enter date of birth", Snackbar.LENGTH_SHORT).show();
        } else if (mEdtTxtGender.getText().toString().equals("")) {
            Snackbar.make(mRelUpdate, "Please enter gender", Snackbar.LENGTH_SHORT).show();
        } else if (mEdtTxtPostalCode.getText().toString().equals("")) {
            Snackbar.make(mRelUpdate, "Please enter postal code", Snackbar.LENGTH_SHORT).show();
        } else if (NetworkUtil.checkNetworkStatus(this)) {
            progressbar.setVisibility(View.VISIBLE);
            // Paths of files not picked go out as empty strings; either branch of
            // updatePrflResponseCallback hides the spinner again.
            RetrofitHelper.getInstance().call_update_service(updatePrflResponseCallback, mEdtTxtDob.getText().toString(),
                    mEdtTxtGender.getText().toString(), mEdtTxtPostalCode.getText().toString(), profilePicPath, consentFormPath, aidCprPath);
        } else {
            Snackbar.make(mRelUpdate, "Please check data connection.", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without an address, leaves the stored path unchanged.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // For a content address with path /external/images/media/42 and request code 1, the
            // copy is named pick1_42; picking the same source again for the same button overwrites
            // it.
            String path = copyToCache(data.getData(), "pick" + requestCode);
            if (requestCode == PICK_PROFILE_PIC) {
                profilePicPath = path;
                // Only the profile picture is uploaded here; no spinner is shown for it, and its
                // answer only raises a Toast.
                RetrofitHelper.getInstance().callprofilephoto(profilePhotoResponseCallback, path);
            } else if (requestCode == PICK_CONSENT_FORM) {
                consentFormPath = path;
            } else {
                aidCprPath = path;
            }
        } catch (IOException e) {
            // The path field is set only after the copy succeeds, so a failed copy leaves the
            // earlier path in place.
            Snackbar.make(mRelUpdate, "The picked file could not be read.", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Copies picked content (a file: or content: address) into the cache folder, so that its path
     * can be sent.
     */
    private String copyToCache(Uri uri, String name) throws IOException {
        // Only the last segment of the address path is kept, so its folders do not reach the cache
        // file name.
        File file = new File(getCacheDir(), name + "_" + new File(uri.getPath()).getName());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Reads up to 8192 bytes at a time until read returns -1; try-with-resources closes
            // both streams even when a read fails.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return file.getPath();
    }

    Callback<ProfilePhotoResponse> profilePhotoResponseCallback = new Callback<ProfilePhotoResponse>() {
        @Override
        public void onResponse(Call<ProfilePhotoResponse> call, Response<ProfilePhotoResponse> response) {
            if (response.isSuccessful()) {
                Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(Call<ProfilePhotoResponse> call, Throwable t) {
            Toast.makeText(getApplicationContext(), "Some Error occured", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Shows the server's message for any 2xx answer but closes the screen only when the success
     * flag is true, so a refused update keeps the entries for another try.
     */
    Callback<UpdatePrflResponse> updatePrflResponseCallback = new Callback<UpdatePrflResponse>() {
        @Override
        public void onResponse(Call<UpdatePrflResponse> call, Response<UpdatePrflResponse> response) {
            progressbar.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_LONG).show();
                if (response.body().getSuccess().equals(true)) {
                    finish();
                }
            }
        }

        @Override
        public void onFailure(Call<UpdatePrflResponse> call, Throwable t) {
            progressbar.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Some Error occured", Toast.LENGTH_LONG).show();
        }
    };
}
