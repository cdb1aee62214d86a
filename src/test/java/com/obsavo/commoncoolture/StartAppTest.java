/*
 * Checks where launching the app leads. launch resolves the package's launcher intent, asserts
 * that it names SplashActivity and builds that activity from it. With no token saved, the splash
 * starts AuthActivity, whose shown texts are printed. With a signed-up user and a stale token
 * saved, it starts MainActivity and the saved token is replaced by one built from the user's id.
 */
package com.obsavo.commoncoolture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obsavo.commoncoolture.view.auth.AuthActivity;
import com.obsavo.commoncoolture.view.main.MainActivity;
import com.obsavo.commoncoolture.view.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** App and the manifest's launcher route the player; the README's start command runs the first test. */
public class StartAppTest extends AppTestBase {

    private static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage reads the manifest's launcher entry, so a missing or moved
        // launcher fails here, before any activity is built.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherWithoutTokenOpensLogin() {
        Activity splash = launch();
        // getNextStartedActivity takes the recorded start intent, which is then used to build
        // AuthActivity as the system would.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        Activity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().get();
        idle();
        // Prints rather than asserts: the output records what the first screen displays.
        System.out.println("First screen (" + auth.getClass().getSimpleName() + ") shows: " + shownTexts(auth));
    }

    @Test
    public void launcherWithSignedInUserSavesFreshTokenAndOpensMain() throws Exception {
        String uid = signUp("Splashy", "splash@quiz.test");
        Context app = RuntimeEnvironment.getApplication();
        // Mode 0 is the private mode; the token written here differs from the fresh one, so the
        // later assertion can only pass if the splash overwrote it.
        app.getSharedPreferences("com.obsavo.commoncoolture.di.APP_PREFERENCES", 0).edit()
                .putString("com.obsavo.commoncoolture.data.prefrences.TOKEN", "Bearer stale").commit();
        Activity splash = launch();
        // peek leaves the intent in place for nextStarted to read.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertEquals("Bearer uid:" + uid, app.getSharedPreferences("com.obsavo.commoncoolture.di.APP_PREFERENCES", 0)
                .getString("com.obsavo.commoncoolture.data.prefrences.TOKEN", ""));
    }
}
