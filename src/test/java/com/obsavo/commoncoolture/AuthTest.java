/*
 * Drives the auth screen through its forms. openAuth reaches AuthActivity from the splash screen,
 * current finds the fragment the navigation host shows, and login or openRegister return that
 * fragment's binding for typing and clicks. Each test checks the texts on screen, the activity
 * started and the Firebase user, and where it applies the backend user record or the Mixpanel
 * events the server received. Snackbars are left to time out between steps so the next message is
 * not held in the queue.
 */
package com.obsavo.commoncoolture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.obsavo.commoncoolture.view.auth.AuthActivity;
import com.obsavo.commoncoolture.view.auth.LoginFragment;
import com.obsavo.commoncoolture.view.auth.RegisterFragment;
import com.obsavo.commoncoolture.view.main.MainActivity;
import com.obsavo.commoncoolture.view.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import app.databinding.LoginBindingImpl;
import app.databinding.RegisterBindingImpl;
import backend.BackendServer;

/** Login, password reset and registration on the auth screen, and the analytics events of their clicks. */
public class AuthTest extends AppTestBase {

    /** The auth screen as the launcher reaches it with nobody signed in. */
    private static AuthActivity openAuth() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With nobody signed in, the splash starts AuthActivity; that intent is reused so the auth
        // screen is built as it was launched.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().get();
        idle();
        return auth;
    }

    private static Fragment current(AuthActivity auth) {
        NavHostFragment host = (NavHostFragment) auth.getSupportFragmentManager().findFragmentById(R.id.auth_fragment_container);
        // The primary navigation fragment is the destination on show.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static LoginBindingImpl login(AuthActivity auth) {
        assertTrue(current(auth) instanceof LoginFragment);
        LoginBindingImpl form = DataBindingUtil.getBinding(current(auth).requireView());
        // Runs pending bindings so the views are current before text is set or clicks happen.
        form.executePendingBindings();
        return form;
    }

    private static RegisterBindingImpl openRegister(AuthActivity auth) {
        login(auth).registerLink.performClick();
        // Navigation lands on a later looper pass, and requireView would throw before the register
        // fragment has its view.
        waitFor(() -> current(auth) instanceof RegisterFragment && current(auth).getView() != null);
        assertTrue(current(auth) instanceof RegisterFragment);
        RegisterBindingImpl form = DataBindingUtil.getBinding(current(auth).requireView());
        form.executePendingBindings();
        return form;
    }

    /**
     * The four numbered views take nickname, email, password and its repeat, in that order; every
     * call overwrites all four.
     */
    private static void fill(RegisterBindingImpl form, String nickname, String email, String password, String repeat) {
        form.mboundView2.setText(nickname);
        form.mboundView3.setText(email);
        form.mboundView4.setText(password);
        form.mboundView5.setText(repeat);
    }

    private static boolean shows(Activity activity, int stringId) {
        return shownTexts(activity).contains(string(stringId));
    }

    private static int backendUserStatus(String uid) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/users/me").openConnection();
        // Returns the HTTP status; the registration test expects 200 once the user exists.
        connection.setRequestProperty("Authorization", "Bearer " + BackendServer.TOKEN_PREFIX + uid);
        return connection.getResponseCode();
    }

    @Test
    public void loginWithRightPasswordOpensMainAndReportsItsEvents() throws Exception {
        signUp("Loginer", "login@quiz.test");
        // signUp leaves the player signed in; signing out makes the splash route to the auth
        // screen.
        FirebaseAuth.getInstance().signOut();
        AuthActivity auth = openAuth();
        LoginBindingImpl form = login(auth);
        form.emailInput.setText("login@quiz.test");
        form.passwordInput.setText("secret1");
        form.loginButton.performClick();
        // peek leaves the intent queued so nextStarted can read and remove it.
        waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(auth));
        assertEquals("login@quiz.test", FirebaseAuth.getInstance().getCurrentUser().getEmail());

        // getInstance with the same token returns the instance the app tracked with, so flush
        // sends its queued events to the server.
        MixpanelAPI.getInstance(RuntimeEnvironment.getApplication(), "YOUR_MIXPANEL_TOKEN").flush();
        // Delivery runs on another thread, so the test waits for the last event before reading the
        // list.
        waitFor(() -> server.getTrackedEvents().contains("login_success"));
        List<String> events = server.getTrackedEvents();
        assertTrue(events.toString(), events.contains("login_clicked") && events.contains("login_success"));
    }

    @Test
    public void loginRefusesEmptyFieldAndWrongPassword() throws Exception {
        signUp("Wronger", "wrong@quiz.test");
        FirebaseAuth.getInstance().signOut();
        AuthActivity auth = openAuth();
        LoginBindingImpl form = login(auth);
        form.emailInput.setText("wrong@quiz.test");
        // With only the email filled, the empty-credentials message is expected.
        form.loginButton.performClick();
        waitFor(() -> shows(auth, R.string.login_empty_credentials));
        assertTrue(shownTexts(auth).toString(), shows(auth, R.string.login_empty_credentials));
        // Lets the first snackbar end, or the next message would wait behind it.
        letSnackbarTimeOut();

        form.passwordInput.setText("secret2");
        // A wrong password gives the generic error; nothing is started and nobody is signed in.
        form.loginButton.performClick();
        waitFor(() -> shows(auth, R.string.something_went_wrong));
        assertTrue(shownTexts(auth).toString(), shows(auth, R.string.something_went_wrong));
        assertNull(nextStarted(auth));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void passwordResetNeedsAnEmail() throws Exception {
        signUp("Forgetful", "forgot@quiz.test");
        FirebaseAuth.getInstance().signOut();
        AuthActivity auth = openAuth();
        LoginBindingImpl form = login(auth);
        // With the email field empty, a reset request asks for a valid email.
        form.forgotPasswordText.performClick();
        waitFor(() -> shows(auth, R.string.enter_valid_email));
        assertTrue(shownTexts(auth).toString(), shows(auth, R.string.enter_valid_email));
        letSnackbarTimeOut();

        form.emailInput.setText("forgot@quiz.test");
        form.forgotPasswordText.performClick();
        waitFor(() -> shows(auth, R.string.password_reset_successful));
        assertTrue(shownTexts(auth).toString(), shows(auth, R.string.password_reset_successful));
    }

    @Test
    public void registerLinkOpensRegistrationAndItsLoginLinkReturns() {
        AuthActivity auth = openAuth();
        RegisterBindingImpl form = openRegister(auth);
        form.loginLink.performClick();
        waitFor(() -> current(auth) instanceof LoginFragment && current(auth).getView() != null);
        login(auth);
    }

    @Test
    public void registrationShowsEachValidationFailure() {
        AuthActivity auth = openAuth();
        RegisterBindingImpl form = openRegister(auth);
        // Each row breaks one field of an otherwise valid form and names the expected message: a
        // short nickname, an email without an at sign, a short password, and a repeat that
        // differs.
        Object[][] cases = {
                {"abc", "val@quiz.test", "secret1", "secret1", R.string.validation_fail_nick_name},
                {"Validator", "val.quiz.test", "secret1", "secret1", R.string.validation_fail_mail},
                {"Validator", "val@quiz.test", "s1", "s1", R.string.validation_fail_password},
                {"Validator", "val@quiz.test", "secret1", "secret2", R.string.validation_fail_password_missmatch},
        };
        for (Object[] c : cases) {
            fill(form, (String) c[0], (String) c[1], (String) c[2], (String) c[3]);
            form.registerButton.performClick();
            waitFor(() -> shows(auth, (Integer) c[4]));
            assertTrue(c[1] + " " + shownTexts(auth), shows(auth, (Integer) c[4]));
            // The message must time out before the next row, or its snackbar would queue.
            letSnackbarTimeOut();
        }
        // No row may create an account or leave the screen.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(nextStarted(auth));
    }

    @Test
    public void validRegistrationCreatesBackendUserAndOpensMain() throws Exception {
        AuthActivity auth = openAuth();
        RegisterBindingImpl form = openRegister(auth);
        fill(form, "Newcomer", "new@quiz.test", "secret1", "secret1");
        form.registerButton.performClick();
        waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(auth));
        assertEquals("new@quiz.test", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // A 200 from the backend confirms that registration also created the backend user for the
        // new uid.
        assertEquals(200, backendUserStatus(FirebaseAuth.getInstance().getCurrentUser().getUid()));
    }

    @Test
    public void backendFailureAtRegistrationDeletesTheAccountAndShowsAMessage() throws Exception {
        AuthActivity auth = openAuth();
        RegisterBindingImpl form = openRegister(auth);
        fill(form, "Unlucky", "unlucky@quiz.test", "secret1", "secret1");
        // The server is stopped before the click so that the backend user cannot be created.
        server.stop();
        try {
            form.registerButton.performClick();
            waitFor(() -> shows(auth, R.string.error_unexpected));
        } finally {
            // Restarted on the same port even if the wait throws, so later tests and the class
            // teardown find a running server.
            server = BackendServer.start(BackendServer.DEFAULT_PORT);
        }
        assertTrue(shownTexts(auth).toString(), shows(auth, R.string.error_unexpected));
        assertNull(nextStarted(auth));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Failing to sign in afterwards shows the account was deleted, not only signed out; the
        // task's result is read at once.
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword("unlucky@quiz.test", "secret1").isSuccessful());
    }

    @Test
    public void termsLinkOpensItsUrl() {
        AuthActivity auth = openAuth();
        RegisterBindingImpl form = openRegister(auth);
        form.termsLink.performClick();
        // The link starts a view intent for the terms page, and the test waits for that start.
        waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent view = shadowOf(auth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://app-terms.example/terms.html", view.getDataString());
    }
}
