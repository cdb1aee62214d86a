package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel;

/**
 * Binding for the rankings screen. rankItem is the binding of an included layout, not a view.
 */
public abstract class RankingsBinding extends ViewDataBinding {
  public static final int NONE;
  public MainViewModel viewModel;
  public final TextView tvLastFilter;
  public final TextView tvFeatured;
  public final TextView tvRankingLabel;
  public final RecyclerView rankRecyclerView;
  public final RankItemBinding rankItem;
  public final SearchView svRankings;
  public final TextView tvAll;

  static {
    NONE = 0;
  }

  /**
   * Arguments are positional and must match the casts in RankingsBindingImpl. bindings[5] must be the
   * RankItemBinding.
   */
  public RankingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLastFilter,
      TextView tvFeatured, TextView tvRankingLabel, RecyclerView rankRecyclerView, RankItemBinding rankItem,
      SearchView svRankings, TextView tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLastFilter = tvLastFilter;
    this.tvFeatured = tvFeatured;
    this.tvRankingLabel = tvRankingLabel;
    this.rankRecyclerView = rankRecyclerView;
    this.rankItem = rankItem;
    this.svRankings = svRankings;
    this.tvAll = tvAll;
  }

  /**
   * The view model is only read when a filter label is clicked.
   */
  public abstract void setViewModel(MainViewModel viewModel);

  /**
   * Binds an already inflated fragment_rankings view; the view keeps one binding however often
   * this is called.
   */
  public static RankingsBinding bind(View view) {
    return (RankingsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rankings);
  }
}
