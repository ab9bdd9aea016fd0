/*
 * Robolectric tests that drive the sign-up, login, forgot-password, help-link and logout screens
 * through their views. Each test checks what the screen shows, what it saves in Prefs and what the
 * backend holds afterwards. Most tests first register or log in through the AppTest helpers. The
 * sign-up helper always reaches SignUpActivity through the login screen's link. A server failure
 * is set up by putting the call's name into backend.failing before the click that sends that call.
 */
package com.welvavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.welvavo.authentication.LoginActivity;
import com.welvavo.authentication.SignUpActivity;
import com.welvavo.forgotpsd.ForgotPsdActivity;
import com.welvavo.utility.Prefs;
import com.welvavo.webview.WebViewActivity;

import org.junit.Test;

public class AuthenticationTest extends AppTest {
    /**
     * The order matches the values given to signUp. A call with k values fills only the first k
     * fields and leaves the rest empty, which is how each check in signUpShowsTheFirstFailingCheck
     * is reached. More than six values would index past the end of this array.
     */
    private static final int[] SIGN_UP_FIELDS = {R.id.mEdtTxtName, R.id.mUserName, R.id.mEdtTxtEmail, R.id.mEdtTxtMobile, R.id.mEdtTxtPsd, R.id.mcnfEdtTxtPsd};

    private SignUpActivity signUp(String... values) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.mTxtViewSignUp);
        SignUpActivity signUp = next(login, SignUpActivity.class);
        for (int i = 0; i < values.length; i++) {
            type(signUp, SIGN_UP_FIELDS[i], values[i]);
        }
        // Sign-up is pressed whatever was typed, so an empty call checks the very first field
        // check.
        click(signUp, R.id.mBtnSignUp);
        return signUp;
    }

    @Test
    public void signUpStoresTheUser() {
        SignUpActivity signUp = signUp("Sam Guard", "samguard", "sam@example.com", "0123456789", "secret1", "secret1");
        assertEquals("You are successfully registered...", snackbar(signUp));
        assertEquals("sam@example.com", backend.user("samguard").email);
    }

    @Test
    public void signUpShowsTheFirstFailingCheck() {
        // Each case fills more fields than the one before, so the expected text is the check that
        // the first empty or bad field fails.
        assertEquals("please enter full Name", snackbar(signUp()));
        assertEquals("please enter User Name", snackbar(signUp("Sam")));
        assertEquals("please enter your mail id", snackbar(signUp("Sam", "sam")));
        assertEquals("please type a valid email address", snackbar(signUp("Sam", "sam", "sam.example.com", "0123456789")));
        assertEquals("please enter mobile", snackbar(signUp("Sam", "sam", "sam@example.com")));
        assertEquals("please enter 10 digit mobile no", snackbar(signUp("Sam", "sam", "sam@example.com", "012345678")));
        assertEquals("please enter password", snackbar(signUp("Sam", "sam", "sam@example.com", "0123456789")));
        assertEquals("Password not matched", snackbar(signUp("Sam", "sam", "sam@example.com", "0123456789", "secret1", "secret2")));
        // register() makes an account whose name is reused below, so this last sign-up passes
        // every field check and is refused by the server's duplicate-name answer instead.
        register();
        assertEquals("The user name " + name + " is already taken",
                snackbar(signUp("Sam", name, "other@example.com", "0123456789", "secret1", "secret1")));
    }

    @Test
    public void logInSavesTheSessionAndSendsTheToken() {
        MainActivity main = logIn();
        assertTrue(Prefs.getBoolean(main, "session", false));
        assertEquals(user().name, Prefs.getString(main, "username", null));
        // The chapters are served only to a request that carries the saved token.
        assertEquals(user(), backend.tokens.get(Prefs.getString(main, "TOKEN", null)));
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.recylerview)).getAdapter().getItemCount());
    }

    @Test
    public void logInRefusesMissingOrWrongCredentials() {
        register();
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.mBtnLogIn);
        assertEquals("Please enter User Name", snackbar(login));
        type(login, R.id.mEdtTxtName, name);
        click(login, R.id.mBtnLogIn);
        assertEquals("Please enter password", snackbar(login));
        type(login, R.id.mEdtTxtPsd, "wrong");
        click(login, R.id.mBtnLogIn);
        assertEquals("The username and password does not match with our records", snackbar(login));
        // A refused login must open no other screen and must leave the session flag unset, because
        // that flag decides where the splash leads.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(Prefs.getBoolean(login, "session", false));
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() {
        register();
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.mTxtViewFrgtPsd);
        ForgotPsdActivity forgot = next(login, ForgotPsdActivity.class);
        click(forgot, R.id.mBtnPsd);
        assertEquals("Please Enter Email Id.", snackbar(forgot));
        type(forgot, R.id.mEdtTxtEmail, "nobody@example.com");
        click(forgot, R.id.mBtnPsd);
        assertEquals("No account is registered with nobody@example.com", snackbar(forgot));
        type(forgot, R.id.mEdtTxtEmail, user().email);
        click(forgot, R.id.mBtnPsd);
        assertEquals("A link to reset your password has been sent to " + user().email, snackbar(forgot));
        // From here the backend answers forgot-password with HTTP status 500. The same click then
        // shows the server-error text and must still hide the progress bar.
        backend.failing.put("forgot-password", 500);
        click(forgot, R.id.mBtnPsd);
        assertEquals("Internal server error.", snackbar(forgot));
        assertEquals(View.GONE, forgot.findViewById(R.id.progressbar).getVisibility());
    }

    /**
     * Clicks the screen's help link and gives the address that the opened page's WebView loaded
     * last. The WebView is taken as the first child of the content view, so the page must put it
     * there directly.
     */
    private static String helpPage(Activity from) {
        click(from, R.id.mbtnlink);
        WebViewActivity page = next(from, WebViewActivity.class);
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void helpPagesLoadTheGivenAddress() {
        // The login screen and the forgot-password screen each open a different help address.
        assertEquals("http://www.guardcourse.example/app/trainingcode", helpPage(start(LoginActivity.class, new Intent())));
        assertEquals("http://www.training-portal.example/app/support", helpPage(start(ForgotPsdActivity.class, new Intent())));
    }

    @Test
    public void logOutEndsTheTokenAndClearsTheSession() {
        MainActivity main = logIn();
        String token = Prefs.getString(main, "TOKEN", null);
        // Logging out must end the token on the server, remove it from Prefs, open the login
        // screen and finish the chapter list.
        click(main, R.id.mTxtViewLogout);
        next(main, LoginActivity.class);
        assertFalse(backend.tokens.containsKey(token));
        assertNull(Prefs.getString(main, "TOKEN", null));
        assertTrue(main.isFinishing());
    }
}
