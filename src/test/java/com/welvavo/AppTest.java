package com.welvavo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.TrainingBackend;
import com.welvavo.authentication.LoginActivity;
import com.welvavo.question.TempQuestion;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app under Robolectric against the backend stand-in, and drives it as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static int users;
    protected TrainingBackend backend;
    protected String name;

    /**
     * Trusts the stand-in before Robolectric creates the application, whose OkHttp client takes
     * the JVM's trust store then.
     */
    @BeforeClass
    public static void trustBackend() throws Exception {
        TrainingBackend.trust();
    }

    @Before
    public void startBackend() throws Exception {
        backend = TrainingBackend.start();
        backend.failing.clear();
        // A new process starts with no answer given; the sandbox keeps statics between tests.
        TempQuestion.setCheckAnsswer(1);
    }

    /**
     * Lets the stand-in answer: Retrofit hands each answer to the main looper. OkHttp names a
     * thread after the address that it calls until the answer is handed on.
     */
    protected static void idle() {
        for (int i = 0; i < 25 || i < 1000 && Thread.getAllStackTraces().keySet().stream()
                .anyMatch(thread -> thread.getName().startsWith("OkHttp https://")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Opens the screen that the given one started, by the same intent and extras.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The text of the Snackbar that shows last.
     */
    protected static String snackbar(Activity activity) {
        return snackbarText(activity.getWindow().getDecorView());
    }

    private static String snackbarText(View view) {
        String text = view.getId() == android.support.design.R.id.snackbar_text ? ((TextView) view).getText().toString() : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String inner = snackbarText(((ViewGroup) view).getChildAt(i));
            text = inner != null ? inner : text;
        }
        return text;
    }

    /**
     * Registers a new user with the stand-in.
     */
    protected void register() {
        name = "guard" + (++users);
        TrainingBackend.User user = new TrainingBackend.User();
        user.loginName = name;
        user.name = "Guard " + users;
        user.email = name + "@example.com";
        user.mobile = "0123456789";
        user.password = "secret1";
        user.regAt = "2026-12-16 10:00:00";
        backend.users.add(user);
    }

    /**
     * Registers a new user and logs in from LoginActivity; gives MainActivity.
     */
    protected MainActivity logIn() {
        register();
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.mEdtTxtName, name);
        type(login, R.id.mEdtTxtPsd, "secret1");
        click(login, R.id.mBtnLogIn);
        return next(login, MainActivity.class);
    }

    protected TrainingBackend.User user() {
        return backend.user(name);
    }
}
