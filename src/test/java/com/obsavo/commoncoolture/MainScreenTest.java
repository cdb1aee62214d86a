/*
 * Opens MainActivity for a player created by signUp and drives the categories tab, the campaign
 * carousel, the toolbar share button and the back dialog. open waits until the user, four category
 * rows and four carousel pages have loaded from the backend server, so every test starts from a
 * filled screen. markPlayed seeds campaign history first when a test needs a played campaign.
 * Started activities are read through Robolectric's shadow, and analytics through the Mixpanel
 * messages the server received.
 */
package com.obsavo.commoncoolture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.obsavo.commoncoolture.model.Campaign;
import com.obsavo.commoncoolture.view.main.MainActivity;
import com.obsavo.commoncoolture.view.main.category.CategoriesFragment;
import com.obsavo.commoncoolture.view.questionaire.QuestionnaireActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen's categories, campaigns, share, back and their events: MainActivity as the app opens it after login. */
@Config(qualifiers = "w360dp-h1000dp")
public class MainScreenTest extends AppTestBase {

    /**
     * Set by open; the one test that skips open sets only main.
     */
    private MainActivity main;
    private CategoriesFragment categories;

    /** MainActivity for a signed-up player, once its user, categories and campaigns are shown. */
    private void open(String name, String email, String... playedCampaigns) throws Exception {
        signUp(name, email);
        // History is written before the activity is built, so its first campaign load already sees
        // the played ones.
        for (String campaign : playedCampaigns) markPlayed(campaign);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The navigation host is found by the tag carried by the binding's container view.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentByTag((String) main.getBinding().mainFragmentContainer.getTag());
        categories = (CategoriesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The window is tall, so all four category rows are laid out as children. A pager with
        // more than one child has built its pages, which the taps below need.
        waitFor(() -> main.getViewModel().getUser().getValue() != null
                && categories.getBinding().recyclerView.getChildCount() == 4
                && categories.getBinding().cvCampaigns.getPageCount() == 4 && pager().getChildCount() > 1);
        categories.getBinding().executePendingBindings();
    }

    /** Marks a campaign played for the signed-in player, as the campaign result does. */
    private static void markPlayed(String campaignId) throws Exception {
        // The token stored by signUp already carries its Bearer prefix, so it is sent unchanged as
        // the Authorization value.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("com.obsavo.commoncoolture.di.APP_PREFERENCES", 0)
                .getString("com.obsavo.commoncoolture.data.prefrences.TOKEN", "");
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/campaigns/history").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", token);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"campaignId\":\"" + campaignId + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    private ViewPager pager() {
        ViewGroup carousel = categories.getBinding().cvCampaigns;
        for (int i = 0; i < carousel.getChildCount(); i++) {
            if (carousel.getChildAt(i) instanceof ViewPager) return (ViewPager) carousel.getChildAt(i);
        }
        // The pager sits among the carousel's children; without one, the test fails here rather
        // than later.
        throw new AssertionError("no pager in the carousel");
    }

    private void click(View view) {
        // Idles before so pending layout and bindings are applied, and after so work posted by the
        // click runs.
        idle();
        view.performClick();
        idle();
    }

    private Intent nextQuiz() {
        // Reads and removes the next started intent, and fails unless it opens the questionnaire.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void mainScreenShowsSeedCategoriesAndLoadedUser() throws Exception {
        open("Mara", "mara@quiz.test");
        waitFor(() -> main.getBinding().progressBar.getVisibility() == View.GONE && main.getViewModel().getUserHistory().getValue() != null);
        assertEquals(View.GONE, main.getBinding().progressBar.getVisibility());
        // The four seed category names must all be on screen once loading ends.
        assertTrue(shownTexts(main).containsAll(Arrays.asList("History", "Geography", "Science", "Art and Culture")));
        assertTrue(main.getViewModel().getUserHistory().getValue() != null);

        // The profile tab is reached through the bottom navigation's item id and shows the
        // player's name.
        click(main.getBinding().bottomNav.findViewById(R.id.profileFragment));
        waitFor(() -> shownTexts(main).contains("Mara"));
        assertTrue(shownTexts(main).contains("Mara"));
    }

    @Test
    public void categoryTapStartsItsQuizAndPlayNowTheCombinedOne() throws Exception {
        open("Cato", "cato@quiz.test");
        RecyclerView list = categories.getBinding().recyclerView;
        // In a category row the second child is the title, so this checks that the second row is
        // Geography before tapping it.
        TextView second = (TextView) ((ViewGroup) list.getChildAt(1)).getChildAt(1);
        assertEquals("Geography", second.getText().toString());

        click(list.getChildAt(1));
        Intent quiz = nextQuiz();
        assertEquals("cat-geography", quiz.getStringExtra("key-category"));
        // A category quiz carries its category key and no campaign key; the combined quiz below
        // carries neither.
        assertNull(quiz.getStringExtra("key-campaign"));

        click(categories.getBinding().tvPlayCombo);
        quiz = nextQuiz();
        assertNull(quiz.getStringExtra("key-category"));
        assertNull(quiz.getStringExtra("key-campaign"));
    }

    @Test
    public void unplayedCampaignTapStartsItWithItsImage() throws Exception {
        open("Una", "una@quiz.test");
        TextView play = categories.getBinding().tvPlayNow;
        // The button's colors are set after the campaigns load, so the test waits for the
        // background and text colors it then asserts.
        waitFor(() -> play.getVisibility() == View.VISIBLE && play.getBackground() instanceof GradientDrawable
                && ((GradientDrawable) play.getBackground()).getColor() != null && ((GradientDrawable) play.getBackground()).getColor().getDefaultColor() == 0xFFFF8800 && play.getCurrentTextColor() == 0xFFFFFFFF);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(0xFFFF8800, ((GradientDrawable) play.getBackground()).getColor().getDefaultColor());
        assertEquals(0xFFFFFFFF, play.getCurrentTextColor());

        click(pager().getChildAt(0));
        Intent quiz = nextQuiz();
        assertEquals("campaign-coffee", quiz.getStringExtra("key-campaign"));
        // The image extra is the campaign's image address as served by the backend on its port.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/images/campaign-coffee.png", quiz.getStringExtra("key-campaign-image"));
        assertNull(quiz.getStringExtra("key-category"));
    }

    @Test
    public void playedCampaignTapShowsAlreadyPlayed() throws Exception {
        open("Pia", "pia@quiz.test", "campaign-coffee");
        // With the first campaign marked played, the play button is hidden, and a tap shows a
        // message instead of starting a quiz.
        waitFor(() -> categories.getBinding().tvPlayNow.getVisibility() == View.GONE);
        assertEquals(View.GONE, categories.getBinding().tvPlayNow.getVisibility());

        click(pager().getChildAt(0));
        waitFor(() -> shownTexts(main).contains(string(R.string.info_already_played)));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(shownTexts(main).contains(string(R.string.info_already_played)));

        // Moving to page 1 without animation checks that the button follows the page on show.
        pager().setCurrentItem(1, false);
        idle();
        assertEquals("the next, unplayed campaign shows its button again", View.VISIBLE, categories.getBinding().tvPlayNow.getVisibility());
    }

    /** The campaigns loaded again, as each return to the tab loads them: none, then one more than before. */
    @Test
    public void reloadedCampaignsKeepTapsAndPagesWithinTheNewList() throws Exception {
        open("Rex", "rex@quiz.test");
        List<Campaign> loaded = main.getViewModel().getCampaigns().getValue();
        // An empty list replaces the loaded one; a tap on the page still on screen must start
        // nothing.
        main.getViewModel().get_campaigns().setValue(new ArrayList<>());
        click(pager().getChildAt(0));
        assertNull(shadowOf(main).getNextStartedActivity());

        List<Campaign> longer = new ArrayList<>(loaded);
        // Five campaigns now, the last a repeat of the second, so page 4 exists only in the new
        // list.
        longer.add(loaded.get(1));
        main.getViewModel().get_campaigns().setValue(longer);
        idle();
        pager().setCurrentItem(4, false);
        idle();
        // The repeated campaign is unplayed, so its page shows the play button.
        assertEquals(View.VISIBLE, categories.getBinding().tvPlayNow.getVisibility());
    }

    /** With no signed-in user every token lookup fails: each request still ends, and so does the loading. */
    @Test
    public void withoutSignedInUserTheLoadingEnds() {
        // There is no signUp here and sign-in was reset, so there is no user and no token.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getBinding().progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, main.getBinding().progressBar.getVisibility());
    }

    @Test
    public void toolbarShareStartsChooserWithAppLink() throws Exception {
        open("Sam", "sam@quiz.test");
        click(main.getBinding().toolbarBinding.shareButton);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://share-link.example", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksAndYesClosesTheApp() throws Exception {
        open("Bo", "bo@quiz.test");
        main.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.text_are_you_sure),
                ((TextView) dialog.findViewById(R.id.md_text_message)).getText().toString());
        // The dialog alone must not finish the activity; only its positive button does.
        assertFalse(main.isFinishing());

        click(dialog.findViewById(R.id.md_button_positive));
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainScreenActionsReportTheirEvents() throws Exception {
        open("Eva", "eva@quiz.test");
        click(categories.getBinding().recyclerView.getChildAt(0));
        click(categories.getBinding().tvPlayCombo);
        click(pager().getChildAt(0));
        click(main.getBinding().toolbarBinding.shareButton);
        ViewPager pager = pager();
        // A fake drag of 50 pixels to the left is what reports the swipe event.
        pager.beginFakeDrag();
        pager.fakeDragBy(-50);
        pager.endFakeDrag();
        idle();

        // getInstance with the same token returns the app's instance, so flush sends what the
        // actions above tracked.
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(main, "YOUR_MIXPANEL_TOKEN");
        mixpanel.flush();
        List<String> expected = Arrays.asList("start_category_quiz", "start_combo_quiz", "start_campaign", "app_share", "swipe_campaign");
        // Delivery runs on another thread, so the test waits until all five names arrive.
        waitFor(() -> eventsOf(mixpanel.getDistinctId()).containsAll(expected));
        assertTrue(eventsOf(mixpanel.getDistinctId()).toString(), eventsOf(mixpanel.getDistinctId()).containsAll(expected));
    }

    /** The events the backend stand-in received from this test's Mixpanel, not an earlier test's. */
    private static List<String> eventsOf(String distinctId) {
        List<String> names = new ArrayList<>();
        // The server keeps messages for the whole class, so only those carrying this instance's
        // distinct_id are counted.
        for (JsonObject event : server.getMixpanelMessages("track")) {
            if (distinctId.equals(event.getAsJsonObject("properties").get("distinct_id").getAsString())) names.add(event.get("event").getAsString());
        }
        return names;
    }
}
