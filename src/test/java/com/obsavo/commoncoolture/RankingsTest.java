/*
 * Drives MainActivity's rankings tab under Robolectric against a freshly restarted backend: each
 * test signs up, opens the tab through openRankings, then acts on its views. openRankings fills
 * the activity and binding fields that rows, firstRowDrawn, itemCount, shows and scrollToEnd read,
 * so it must run before any of them. Pages, period switches and searches arrive asynchronously, so
 * every check first waits through waitFor or waitUntil. The assertions cover the pinned own row,
 * ten-row pages, the highlighted period tab, the end-of-list message, and search results with
 * their minimum length.
 */
package com.obsavo.commoncoolture;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obsavo.commoncoolture.model.Rank;
import com.obsavo.commoncoolture.view.main.MainActivity;
import com.obsavo.commoncoolture.view.main.rank.RankingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.databinding.RankingsBinding;
import app.databinding.RankItemBinding;
import app.rankings.RankAdapter;
import backend.BackendServer;

/**
 * The rankings tab of MainActivity (periods, paging, search) against the backend stand-in's seed (14 players, 10 rows a
 * page; the signed-up player has no xp, so is 15th everywhere).
 */
public class RankingsTest extends AppTestBase {
    /**
     * Set by openRankings; null until a test calls it.
     */
    private MainActivity activity;
    /**
     * The rankings fragment's binding, taken from the navigation host's primary fragment once the
     * tab is shown.
     */
    private RankingsBinding binding;

    /** Each test starts from the seed, so the signed-up player is always the 15th of 15. */
    @Before
    public void freshBackend() throws IOException {
        // The old server is stopped first because the new one is started on the same DEFAULT_PORT.
        server.stop();
        server = BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    /** Signs up, opens MainActivity and its rankings tab, and waits for page 0. */
    private void openRankings() throws Exception {
        // Signing up before the activity is built means MainActivity starts with a signed-in
        // player, whose row the tab then pins.
        signUp("Tester", "tester@quiz.test");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The nav host is found by the tag its container view carries; the tab fragments live in
        // its child fragment manager.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentByTag((String) activity.getBinding().mainFragmentContainer.getTag());
        // A device draws the tab before its first page can arrive; the test's paused clock draws no frame until
        // waitUntil, so the tab's first binding pass runs here, before the network's answer can.
        host.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                if (fragment instanceof RankingsFragment) ((RankingsFragment) fragment).getBinding().executePendingBindings();
            }
        }, false);
        // Selecting the bottom-navigation item navigates as a tap would, but the fragment only
        // appears once the looper runs, hence the waitFor that follows.
        activity.getBinding().bottomNav.setSelectedItemId(R.id.rankingsFragment);
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof RankingsFragment);
        binding = ((RankingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBinding();
        // Both conditions are needed: firstRowDrawn needs a laid-out view holder at position 0,
        // which an adapter count of ten alone doesn't guarantee.
        waitUntil(() -> itemCount() == 10 && binding.rankRecyclerView.getChildCount() > 0);
        // Flushes pending bindings on the fragment's own views so their texts reflect the loaded
        // state when a test reads them.
        binding.executePendingBindings();
    }

    /** The names on the list's rows. */
    private List<String> rows() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's submitted list rather than drawn views, so rows below the visible
        // area count too; the cast expects a RankAdapter.
        for (Rank rank : ((RankAdapter) binding.rankRecyclerView.getAdapter()).getCurrentList()) names.add(rank.getUsername());
        return names;
    }

    /** The name drawn on the list's first row. */
    private String firstRowDrawn() {
        // Needs row 0 to be laid out, since findViewHolderForAdapterPosition gives null otherwise.
        RecyclerView.ViewHolder holder = binding.rankRecyclerView.findViewHolderForAdapterPosition(0);
        return ((RankItemBinding) DataBindingUtil.getBinding(holder.itemView)).tvRankUsername.getText().toString();
    }

    private int itemCount() {
        return binding.rankRecyclerView.getAdapter().getItemCount();
    }

    private boolean shows(String text) {
        // contains compares whole elements, so a message counts only when it appears as one
        // complete shown text.
        return shownTexts(activity).contains(text);
    }

    /** Scrolls the list to its last row as a fling would. */
    private void scrollToEnd() {
        // With ten rows this targets position 9; with fifteen, position 14.
        binding.rankRecyclerView.smoothScrollToPosition(itemCount() - 1);
        // smoothScrollToPosition animates over frames, so the paused main looper is advanced two
        // seconds to let the scroll run and settle.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void tabShowsDailyPageZeroWithOwnRowPinned() throws Exception {
        openRankings();
        // The pinned row is filled apart from the list, so the test waits on its position text
        // rather than on openRankings' wait for the list.
        waitUntil(() -> binding.rankItem.tvRankPosition.getText().toString().equals(string(R.string.text_rank_position, 15)));
        // The failure message lists every shown text, to tell what was drawn instead of the name.
        assertEquals(shownTexts(activity).toString(), "Tester", binding.rankItem.tvRankUsername.getText().toString());
        assertEquals(string(R.string.text_rank_position, 15), binding.rankItem.tvRankPosition.getText().toString());
        assertEquals(string(R.string.text_rank_xp, 0), binding.rankItem.tvRankXp.getText().toString());
        // Page 0 without the own row: ten rivals, the daily leader first.
        assertEquals(10, itemCount());
        assertEquals("Athena", firstRowDrawn());
    }

    @Test
    public void periodTabsLoadTheirRankingAndHighlightTheirTab() throws Exception {
        openRankings();
        // Indexed in the same order as leaders, so tabs[i] and leaders[i] belong to one period.
        TextView[] tabs = {binding.daily, binding.weekly, binding.monthly, binding.allTime};
        String[] leaders = {"Athena", "Darwin", "Brainiac", "QuizMaster"};
        // The selected tab is recognised by white text; every other tab must be drawn in another
        // color.
        int white = ContextCompat.getColor(activity, R.color.white);
        // Visits weekly, monthly and all-time, then returns to daily, so daily is also checked as
        // a switch back and not only as the opening state.
        for (int tab : new int[] {1, 2, 3, 0}) {
            tabs[tab].performClick();
            // Waits on list and color together because they may update in separate passes; waiting
            // on the leader alone could read a tab not yet recolored.
            waitUntil(() -> !rows().isEmpty() && rows().get(0).equals(leaders[tab]) && tabs[tab].getCurrentTextColor() == white);
            assertEquals(leaders[tab], rows().get(0));
            assertEquals(10, itemCount());
            for (int other = 0; other < tabs.length; other++) {
                // Exactly one tab is white: for each tab, being white must equal being the one
                // just clicked.
                assertEquals("tab " + other + " after tab " + tab, other == tab, tabs[other].getCurrentTextColor() == white);
            }
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageThenSaysNoMore() throws Exception {
        openRankings();
        scrollToEnd();
        // Page 1 holds places 11 to 15, the last being the signed-up player, so the list grows
        // from 10 to 10 + 5 = 15.
        waitUntil(() -> itemCount() == 15);
        assertEquals(15, itemCount());
        // No message yet, because only a request beyond the last page reports the end.
        assertFalse(shows(string(R.string.info_no_more_pages)));
        // The second scroll asks for a page past the last, so the list stays at 15 and the
        // no-more-pages message appears instead.
        scrollToEnd();
        waitUntil(() -> shows(string(R.string.info_no_more_pages)));
        assertTrue(shows(string(R.string.info_no_more_pages)));
        assertEquals(15, itemCount());
    }

    @Test
    public void searchOfMoreThanThreeCharactersShowsMatchingPlayers() throws Exception {
        openRankings();
        // The SearchView's inner query field, typed into as the keyboard would.
        EditText query = binding.svRankings.findViewById(R.id.search_src_text);
        // Three characters are one short of the minimum, so the search is refused with
        // info_min_length and the list keeps its ten rows.
        query.setText("ath");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> shows(string(R.string.info_min_length)));
        assertTrue(shows(string(R.string.info_min_length)));
        assertEquals(10, itemCount());

        // Four characters pass the minimum; the search button submits the query as the IME action
        // did.
        query.setText("athe");
        binding.svRankings.findViewById(R.id.search_go_btn).performClick();
        waitUntil(() -> itemCount() == 1);
        assertEquals(List.of("Athena"), rows());
    }

    @Test
    public void clearingTheSearchReloadsPageZero() throws Exception {
        openRankings();
        EditText query = binding.svRankings.findViewById(R.id.search_src_text);
        // More than three characters, so the IME action searches at once.
        query.setText("Newton");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> itemCount() == 1);
        assertEquals(List.of("Newton"), rows());

        // The SearchView's close button empties the query, and the tab responds by reloading page
        // 0, seen as ten rows with the daily leader first.
        binding.svRankings.findViewById(R.id.search_close_btn).performClick();
        waitUntil(() -> itemCount() == 10);
        assertEquals("", query.getText().toString());
        assertEquals(10, itemCount());
        assertEquals("Athena", rows().get(0));
    }
}
