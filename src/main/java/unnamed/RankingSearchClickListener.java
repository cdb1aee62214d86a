/*
 * Handles the search and clear buttons on the rankings screen, and the mode fixed at construction
 * picks the action. Mode 0 reads the typed text, logs it, runs the fragment's search with it and
 * then calls the fragment's clear-search step. Mode 1 asks the view model for page 0, empties the
 * text field, and resets and collapses the fragment's SearchView.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.obsavo.commoncoolture.view.main.rank.RankingsFragment;
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Mode 0 runs a search with the entered text, mode 1 clears the search and reloads the first page.
 */
public final class RankingSearchClickListener implements View.OnClickListener {
    public final int mode;
    public final RankingsFragment fragment;
    public final EditText searchInput;

    /**
     * Both modes act on click: the fragment runs or clears the search, and searchInput is its
     * EditText.
     */
    public RankingSearchClickListener(int mode, RankingsFragment fragment, EditText searchInput) {
        this.mode = mode;
        this.fragment = fragment;
        this.searchInput = searchInput;
    }

    @Override
    public final void onClick(View view) {
        if (mode != 0) {
            if (mode == 1) {
                MainViewModel viewModel = fragment.getViewModel();
                // The reload is requested before the inputs are reset, so it still runs if the
                // SearchView check below throws.
                viewModel.fetchPage(0, true);
                this.searchInput.setText("");
                SearchView searchView = this.fragment.searchView;
                if (searchView != null) {
                    // Passing false only replaces the query text and does not submit it, so
                    // clearing starts no new search.
                    searchView.setQuery("", false);
                    if (this.fragment.searchView != null) {
                        // Setting iconified to true collapses the SearchView back to its icon.
                        this.fragment.searchView.setIconified(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("searchView");
                        throw null;
                    }
                } else {
                    // A SearchView that was never assigned throws
                    // UninitializedPropertyAccessException after the reload and text reset have
                    // already happened.
                    Intrinsics.throwUninitializedPropertyAccessException("searchView");
                    throw null;
                }
            } else {
                // Any mode other than 0 or 1 throws a NullPointerException.
                throw null;
            }
        } else {
            String query = this.searchInput.getText().toString();
            Timber.d("SearchView: (button) executing search...: " + query, new Object[0]);
            // The search runs with the query read above before clearSearch is called on the same
            // fragment.
            RankingsFragment.performSearch(this.fragment, query);
            RankingsFragment.clearSearch(this.fragment);
        }
    }
}
