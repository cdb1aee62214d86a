/*
 * Drives MainActivity under Robolectric against the local test server and checks the profile tab:
 * the player's name, XP and letter avatar, the per-category history list with expandable topic
 * rows, the empty state, the button to the categories tab, the sign-out dialog, and the analytics
 * events the server receives. History is seeded by posting answers straight to the server before
 * the activity opens, so the first load already has them. The first openTab call in a test builds
 * the activity and finds the navigation host, and every later call reuses them and switches tabs
 * through the bottom navigation. Small helpers turn drawn or shown views into plain strings for
 * the assertions.
 */
package com.obsavo.commoncoolture;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.firebase.auth.FirebaseAuth;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.obsavo.commoncoolture.view.auth.AuthActivity;
import com.obsavo.commoncoolture.view.main.MainActivity;
import com.obsavo.commoncoolture.view.main.category.CategoriesFragment;
import com.obsavo.commoncoolture.view.main.profile.ProfileFragment;
import com.obsavo.commoncoolture.view.main.rank.RankingsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.databinding.ExpandableHistoryBinding;
import app.databinding.ProfileBinding;
import app.databinding.TopicHistoryBinding;
import app.databinding.UserHistoryBinding;

/** The profile tab of MainActivity against the backend stand-in: player, history, settings and analytics events. */
public class ProfileTest extends AppTestBase {
    /**
     * Null until the first openTab call of a test, then reused for every later tab switch.
     */
    private MainActivity activity;
    /**
     * The navigation host holding the tabs, found by the tag set on mainFragmentContainer.
     */
    private NavHostFragment host;

    /** Posts one answer to a category question as the app does (app/data/dto/UpdateHistory.kt). */
    private static void answer(String uid, String questionId, String answeredId, int xp) throws Exception {
        // A plain HttpURLConnection is used so the answer is stored on the server without any
        // screen being involved.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/history").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "Bearer uid:" + uid);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            // The JSON is built by hand; the ids passed in are plain test strings with nothing to
            // escape.
            out.write(("{\"answeredId\":\"" + answeredId + "\",\"questionId\":\"" + questionId + "\",\"xp\":" + xp + "}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Reading the status also sends the request, and asserting 200 makes a rejected answer
        // fail here instead of as a wrong count later.
        assertEquals(200, connection.getResponseCode());
    }

    private Fragment shownTab() {
        // The primary navigation fragment is the tab currently shown; openTab checks it for null
        // while the host has none.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens MainActivity (the player signed up before) on the given tab of the bottom navigation. */
    private Fragment openTab(int item, Class<? extends Fragment> type) throws Exception {
        if (activity == null) {
            // setup() takes the activity through create, start and resume.
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            host = (NavHostFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag((String) activity.getBinding().mainFragmentContainer.getTag());
            // The first history load must finish before any tab is opened, so the profile has data
            // to bind.
            waitUntil(() -> activity.getViewModel().getUserHistory().getValue() != null);
        }
        activity.getBinding().bottomNav.setSelectedItemId(item);
        // Returned only once the shown fragment is of the requested class and its view has been
        // created.
        waitUntil(() -> shownTab() != null && shownTab().getView() != null && type.isInstance(shownTab()));
        return shownTab();
    }

    private ProfileBinding openProfile() throws Exception {
        ProfileBinding binding = ((ProfileFragment) openTab(R.id.profileFragment, ProfileFragment.class)).getBinding();
        // A non-empty username marks the profile as loaded; executePendingBindings then pushes any
        // remaining binding changes into the views.
        waitUntil(() -> binding.usernameText.length() > 0);
        binding.executePendingBindings();
        return binding;
    }

    /** The text a letter avatar draws. */
    private static String letter(ProfileBinding binding) {
        StringBuilder drawn = new StringBuilder();
        // A Canvas subclass that only records drawText collects the avatar's letter without a
        // bitmap to draw on.
        binding.avatarImage.getDrawable().draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        return drawn.toString();
    }

    private static String texts(TextView... views) {
        StringBuilder all = new StringBuilder();
        // The separator goes between texts only, so "a" and "b" give "a | b".
        for (TextView view : views) all.append(all.length() > 0 ? " | " : "").append(view.getText());
        return all.toString();
    }

    private static View header(ExpandableHistoryBinding row) {
        // The header is not inside expansionLayout, so it is looked up by id from their common
        // parent.
        return ((View) row.expansionLayout.getParent()).findViewById(R.id.expansion_header);
    }

    @Test
    public void profileShowsPlayerAndHistoryPerCategoryWithExpandableTopics() throws Exception {
        String uid = signUp("Tester", "tester@quiz.test");
        // Three answers: h1-a and g1-a are right and h2-d is wrong, as the counts below show.
        answer(uid, "h1", "h1-a", 5);
        answer(uid, "h2", "h2-d", 5);
        answer(uid, "g1", "g1-a", 5);
        ProfileBinding binding = openProfile();
        assertEquals("Tester", binding.usernameText.getText().toString());
        // 10 XP is the two right answers at 5 each; the wrong h2 answer adds nothing.
        assertEquals(string(R.string.text_user_xp, 10), binding.xpText.getText().toString());
        // The avatar draws the first letter of the name "Tester".
        assertEquals("T", letter(binding));
        waitUntil(() -> binding.emptyStateContainer.getVisibility() == View.GONE);
        assertEquals(View.GONE, binding.emptyStateContainer.getVisibility());

        RecyclerView list = binding.statisticsList;
        // One summary row plus one row per category, History and Geography.
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        UserHistoryBinding summary = DataBindingUtil.getBinding(list.getChildAt(0));
        // 2 right out of 3 is 66.7%, shown as 66, so the rate is cut down rather than rounded.
        assertEquals("Answered: 3 | Correct: 2 | 66% success", texts(summary.tvAnswered, summary.tvCorrect, summary.tvSuccessRate));
        ExpandableHistoryBinding history = DataBindingUtil.getBinding(list.getChildAt(1));
        ExpandableHistoryBinding geography = DataBindingUtil.getBinding(list.getChildAt(2));
        // History holds h1 and h2 (1 of 2 right, 50%); Geography holds g1 alone (1 of 1, 100%).
        assertEquals("History | Answered: 2 | 50% success", texts(history.titleText, history.answeredText, history.successRateText));
        assertEquals("Geography | Answered: 1 | 100% success", texts(geography.titleText, geography.answeredText, geography.successRateText));

        // Rows start collapsed; the first header click expands and fills the topics, the second
        // collapses again.
        assertEquals(View.GONE, history.expansionLayout.getVisibility());
        header(history).performClick();
        // h1 and h2 share one topic, so the expanded list has a single row.
        waitUntil(() -> history.topicsList.getChildCount() == 1);
        assertEquals(View.VISIBLE, history.expansionLayout.getVisibility());
        TopicHistoryBinding topic = DataBindingUtil.getBinding(history.topicsList.getChildAt(0));
        assertEquals("Ancient World | Answered: 2 | Correct: 1 | 50% success",
                texts(topic.titleText, topic.answeredText, topic.correctText, topic.successRateText));
        header(history).performClick();
        assertEquals(View.GONE, history.expansionLayout.getVisibility());
    }

    @Test
    public void playerWithoutHistorySeesEmptyState() throws Exception {
        signUp("Newbie", "newbie@quiz.test");
        ProfileBinding binding = openProfile();
        // The empty state takes the list's place: one is visible while the other is gone.
        waitUntil(() -> binding.emptyStateContainer.getVisibility() == View.VISIBLE && binding.statisticsList.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, binding.emptyStateContainer.getVisibility());
        assertEquals(View.GONE, binding.statisticsList.getVisibility());
    }

    @Test
    public void categoriesButtonSwitchesToTheCategoriesTab() throws Exception {
        signUp("Tester", "tester2@quiz.test");
        ProfileBinding binding = openProfile();
        // The profile's button selects the categories item, which the selected id check on the
        // bottom bar confirms.
        binding.navigationButton.performClick();
        waitUntil(() -> shownTab() instanceof CategoriesFragment);
        assertTrue(shownTab() instanceof CategoriesFragment);
        assertEquals(R.id.categoriesFragment, activity.getBinding().bottomNav.getSelectedItemId());
    }

    /** Settings asks text_are_you_sure; yes signs out and opens the auth screen. */
    private void signOut(ProfileBinding binding) {
        binding.settingsButton.performClick();
        // The dialog opens after the click is handled, so it is awaited before being cast.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message view belongs to the material-dialogs library's layout, hence that library's
        // R class.
        TextView message = dialog.findViewById(com.afollestad.materialdialogs.R.id.md_text_message);
        assertEquals(string(R.string.text_are_you_sure), message.getText().toString());
        // The positive button is the yes that confirms signing out.
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
    }

    @Test
    public void settingsYesSignsOutAndOpensAuth() throws Exception {
        signUp("Tester", "tester3@quiz.test");
        signOut(openProfile());
        // The auth screen starts only after sign-out completes, so a started intent is awaited
        // before it is read.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(AuthActivity.class.getName(), nextStarted(activity));
        // Firebase has no current user afterwards, and MainActivity finishes itself.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rankTypeExpandCollapseAndLogoutReportTheirAnalyticsEvents() throws Exception {
        // Counted first so that only events tracked from here on are checked.
        int before = server.getTrackedEvents().size();
        String uid = signUp("Tracked", "tracked@quiz.test");
        // An answer to s1 gives the profile one category row besides the summary, hence two
        // children below.
        answer(uid, "s1", "s1-a", 5);
        RankingsFragment rankings = (RankingsFragment) openTab(R.id.rankingsFragment, RankingsFragment.class);
        // The rankings tab is opened only to switch the rank type to weekly, which reports
        // rankings_type_change.
        idle();
        rankings.getBinding().executePendingBindings();
        rankings.getBinding().weekly.performClick();
        ProfileBinding binding = openProfile();
        RecyclerView list = binding.statisticsList;
        waitUntil(() -> list.getChildCount() == 2);
        // Bound once more, as a row scrolled back into view is: it still reports each change once.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(list.getChildAt(1)), 1);
        View science = header(DataBindingUtil.getBinding(list.getChildAt(1)));
        // Two clicks on the same header: the first expands and the second collapses, each
        // reporting its own event.
        science.performClick();
        science.performClick();
        signOut(binding);
        // Flushing sends Mixpanel's queued events to the server now rather than on its own
        // schedule.
        MixpanelAPI.getInstance(activity, "YOUR_MIXPANEL_TOKEN").flush();
        List<String> expected = List.of("rankings_type_change", "expand_category_stats", "unexpand_category_stats", "login_clicked", "logout_completed");
        BooleanSupplier reported = () -> server.getTrackedEvents().subList(before, server.getTrackedEvents().size()).containsAll(expected);
        waitUntil(reported);
        assertTrue(server.getTrackedEvents().toString(), reported.getAsBoolean());
        // Among the new events only, one click gives exactly one expand_category_stats even though
        // the row was bound twice.
        assertEquals(1, Collections.frequency(server.getTrackedEvents().subList(before, server.getTrackedEvents().size()), "expand_category_stats"));
    }
}
