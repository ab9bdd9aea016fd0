/*
 * Robolectric tests of app start. RunTimePrmsn, the launcher activity, asks for two permissions.
 * When they are granted it opens SplashActivity, which after its delay opens LoginActivity, or
 * MainActivity when a session flag is saved. When they are refused it stays and shows a snackbar.
 */
package com.welvavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.welvavo.application.OnlineSecurityGuardApplication;
import com.welvavo.authentication.LoginActivity;
import com.welvavo.permission.RunTimePrmsn;
import com.welvavo.utility.Prefs;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

public class StartTest extends AppTest {

    private static RunTimePrmsn launch(int answer) {
        RunTimePrmsn launcher = start(RunTimePrmsn.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);
        shadowOf(launcher).getNextStartedActivity(); // the system's permission dialog
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // The permissions are granted in the shadow application too, so that a later
            // permission check agrees with the answer passed in.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Both requested permissions get the same answer.
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer, answer});
        idle();
        return launcher;
    }

    /**
     * The screen that the splash opens once its delay has passed.
     */
    private static String afterSplash() {
        SplashActivity splash = next(launch(PackageManager.PERMISSION_GRANTED), SplashActivity.class);
        // Nothing starts before the delay. Idling the main looper for three seconds lets the
        // splash's delayed start run.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void grantedPermissionsLeadThroughTheSplashToLogin() {
        assertEquals(OnlineSecurityGuardApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertEquals(LoginActivity.class.getName(), afterSplash());
    }

    @Test
    public void savedSessionLeadsToTheChapters() {
        // A saved session flag makes the splash skip login.
        Prefs.saveBoolean(RuntimeEnvironment.getApplication(), "session", true);
        assertEquals(MainActivity.class.getName(), afterSplash());
    }

    @Test
    public void refusedPermissionsKeepTheLauncherAndSayWhy() {
        RunTimePrmsn launcher = launch(PackageManager.PERMISSION_DENIED);
        // A refusal opens no screen and explains itself in a snackbar.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals("Storage permissions are needed to keep the training videos and your documents.", snackbar(launcher));
    }
}
