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
    public final Object fragment;
    public final Object searchInput;

    /**
     * Both modes cast on click: the first object must be a RankingsFragment and the second an
     * EditText.
     */
    public RankingSearchClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.fragment = obj;
        this.searchInput = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                RankingsFragment rankingsFragment = (RankingsFragment) this.fragment;
                MainViewModel viewModel = rankingsFragment.getViewModel();
                Intrinsics.checkNotNullParameter(viewModel, "$this$loadFirstPage");
                // The first page is requested before the text and query are cleared, so a null
                // searchView ends in a throw after the reload was already asked for.
                viewModel.fetchPage(0, true);
                ((EditText) this.searchInput).setText("");
                SearchView searchView = ((RankingsFragment) this.fragment).searchView;
                if (searchView != null) {
                    searchView.setQuery("", false);
                    SearchView searchView2 = ((RankingsFragment) this.fragment).searchView;
                    if (searchView2 != null) {
                        searchView2.setIconified(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("searchView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchView");
                    throw null;
                }
            } else {
                // Any mode other than 0 or 1 ends here with a NullPointerException.
                throw null;
            }
        } else {
            // The search term is read from the EditText, not from the SearchView query.
            String obj = ((EditText) this.searchInput).getText().toString();
            Timber.d("SearchView: (button) executing search...: " + obj, new Object[0]);
            RankingsFragment.performSearch((RankingsFragment) this.fragment, obj);
            RankingsFragment.clearSearch((RankingsFragment) this.fragment);
        }
    }
}
