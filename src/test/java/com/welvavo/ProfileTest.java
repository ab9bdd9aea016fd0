/*
 * Robolectric tests of the profile screen and the update-profile screen. The profile shows the
 * user's details and picture as the backend gives them. An update sends the typed fields and the
 * picked files, which must then arrive in the backend's uploads. Files are picked by answering the
 * screen's ACTION_GET_CONTENT request with a temporary file.
 */
package com.welvavo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import com.welvavo.profileshow.ProfileActivity;
import com.welvavo.updateprofile.UpdateProfileActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTest {

    private ProfileActivity profile(MainActivity main) {
        click(main, R.id.mTxtViewProfile);
        return next(main, ProfileActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUsersDetails() {
        MainActivity main = logIn();
        // These are set on the backend user after login. The profile screen asks for the details
        // when it opens, so they show without logging in again.
        user().dob = "1990-02-03";
        user().postalCode = "10115";
        user().gender = "Female";
        // The picture is stored under the upload name portrait. The user's profilePic holds that
        // name, and the details call turns it into an address on the backend.
        backend.uploads.put("portrait", "picture".getBytes());
        user().profilePic = "portrait";
        ProfileActivity profile = profile(main);
        assertEquals(user().name, text(profile, R.id.mTxtViewName));
        assertEquals(user().email, text(profile, R.id.mTxtViewEmail));
        assertEquals(user().mobile, text(profile, R.id.mTxtViewMobile));
        assertEquals(user().regAt, text(profile, R.id.mTxtViewRegDate));
        assertEquals("1990-02-03", text(profile, R.id.mTxtDob));
        assertEquals("10115", text(profile, R.id.mTxtPostalCode));
        assertEquals("Female", text(profile, R.id.mTxtGender));
        // Glide fetches the stored picture and puts it in place of the placeholder.
        ImageView picture = profile.findViewById(R.id.imgview);
        // Glide loads the picture off the main thread, so the loop idles up to 20 times until the
        // placeholder is replaced.
        for (int i = 0; i < 20 && !(picture.getDrawable() instanceof GlideDrawable); i++) {
            idle();
        }
        assertTrue(picture.getDrawable() instanceof GlideDrawable);
        click(profile, R.id.mImgViewBack);
        assertTrue(profile.isFinishing());

        // With the details call answered by status 500, a newly opened profile must toast the
        // error and hide its progress bar.
        backend.failing.put("get-user-details", 500);
        profile = profile(main);
        assertEquals("Some Error occured", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, profile.findViewById(R.id.progressbar).getVisibility());
    }

    /**
     * Picks a file that the test made, as a user choosing it in the picker would.
     */
    private static byte[] pick(UpdateProfileActivity update, int button, String content) throws Exception {
        // The button must start an activity for result with ACTION_GET_CONTENT. Its result carries
        // a file Uri of a temporary file holding the given text. The bytes written are returned so
        // they can be compared with what the backend stored.
        click(update, button);
        IntentForResult picker = shadowOf(update).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File file = File.createTempFile("picked", ".png");
        Files.write(file.toPath(), content.getBytes());
        shadowOf(update).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        return content.getBytes();
    }

    @Test
    public void updateProfileStoresFieldsAndFiles() throws Exception {
        MainActivity main = logIn();
        ProfileActivity before = profile(main);
        click(before, R.id.mBtnUpdateProfile);
        UpdateProfileActivity update = next(before, UpdateProfileActivity.class);
        byte[] picture = pick(update, R.id.mBtnProfilePic, "picture");
        // The picture is already in the backend right after it is picked, before Update is
        // pressed.
        assertArrayEquals(picture, backend.uploads.get(user().profilePic));
        byte[] consent = pick(update, R.id.mBtnConsentForm, "consent form");
        byte[] certificate = pick(update, R.id.mBtnAidCpr, "certificate");

        // Empty fields are refused in the order date of birth, gender, postal code. Only the
        // fourth click sends the update and finishes the screen.
        click(update, R.id.mBtnUpdate);
        assertEquals("Please enter date of birth", snackbar(update));
        type(update, R.id.mEdtTxtDob, "1990-02-03");
        click(update, R.id.mBtnUpdate);
        assertEquals("Please enter gender", snackbar(update));
        type(update, R.id.mEdtTxtGender, "Male");
        click(update, R.id.mBtnUpdate);
        assertEquals("Please enter postal code", snackbar(update));
        type(update, R.id.mEdtTxtPostalCode, "10115");
        click(update, R.id.mBtnUpdate);
        assertTrue(update.isFinishing());
        assertArrayEquals(consent, backend.uploads.get(user().consentForm));
        assertArrayEquals(certificate, backend.uploads.get(user().aidCpr));

        // A newly opened profile shows the updated fields.
        ProfileActivity profile = profile(main);
        assertEquals("1990-02-03", text(profile, R.id.mTxtDob));
        assertEquals("Male", text(profile, R.id.mTxtGender));
        assertEquals("10115", text(profile, R.id.mTxtPostalCode));
    }
}
