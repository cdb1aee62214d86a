/*
 * Gives the Robolectric app tests one backend server per test class, a signed-out Firebase state
 * and an empty Material snackbar queue before each test. Subclasses build activities and use
 * waitFor or waitUntil to let network responses land. They use signUp for a signed-in player with
 * a backend record, and shownTexts, nextStarted and string to check what the screen shows or
 * starts.
 */
package com.obsavo.commoncoolture;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The app as its manifest starts it, against the backend stand-in started in-process on its default port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static so every test in a class shares one server; a test that stops it must start it again.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws IOException {
        server = BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void resetSignIn() {
        // Runs before each test so that sign-in from an earlier test does not carry over.
        FirebaseAuth.reset();
    }

    /** Material keeps its snackbar queue in a static: one left on show by an earlier test would hold back this test's first. */
    @Before
    public void forgetEarlierSnackbars() throws Exception {
        Class<?> manager = Class.forName("com.google.android.material.snackbar.SnackbarManager");
        Method instance = manager.getDeclaredMethod("getInstance");
        instance.setAccessible(true);
        // The record on show and the one queued next are both cleared; getInstance is static, so
        // it is invoked with no receiver.
        for (String record : new String[] {"currentSnackbar", "nextSnackbar"}) {
            Field field = manager.getDeclaredField(record);
            field.setAccessible(true);
            field.set(instance.invoke(null), null);
        }
    }

    /** Lets the snackbar on show time out: one shown while another is up waits in a queue that holds it only weakly. */
    protected static void letSnackbarTimeOut() {
        // Advances the looper's clock by three seconds, so the timeout runs without any real
        // waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper until done holds: the app's network calls finish on other threads. */
    protected static void waitFor(BooleanSupplier done) {
        // At most 400 rounds with a 25 ms sleep, roughly ten seconds. It returns without failing
        // if done never holds, so callers assert the condition themselves afterwards.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more pass runs the work posted by whatever made done true.
        idle();
    }

    /** Runs frames (layout, snackbars) as well as the main looper until done holds. */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
            // Unlike waitFor, this also advances the looper's clock by 50 ms each round, so
            // delayed posts run; it ends without a final idle.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** A player with a sign-in account and a backend user, signed in, token stored as the login stores it. */
    protected static String signUp(String name, String email) throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // getResult is read at once, so these sign-in tasks must already be complete when the
        // calls return.
        String uid = auth.createUserWithEmailAndPassword(email, "secret1").getResult().getUser().getUid();
        String token = auth.getCurrentUser().getIdToken(false).getResult().getToken();
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/users/new").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            // Values go into the JSON unescaped, so names and emails passed here must not contain
            // quotes or backslashes.
            out.write(("{\"_id\":\"" + uid + "\",\"email\":\"" + email + "\",\"username\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) throw new AssertionError("backend refused the user: " + connection.getResponseCode());
        // Stored with its Bearer prefix as a full Authorization value. commit writes
        // synchronously, so an activity built right after can read it.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.obsavo.commoncoolture.di.APP_PREFERENCES", 0).edit()
                .putString("com.obsavo.commoncoolture.data.prefrences.TOKEN", "Bearer " + token).commit();
        return uid;
    }

    /** The class name of the next activity the given one started, or null. */
    protected static String nextStarted(Activity activity) {
        // Idles first so that a start posted to the looper has happened. getNextStartedActivity
        // also removes the intent, so a second call returns the one after.
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Every text shown in the activity's window, in view order. */
    protected static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree. EditTexts and buttons are TextViews,
        // so typed input and labels are collected too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    protected static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }
}
