/*
 * Abstract data-binding base for the rankings screen. It holds the daily, weekly, monthly and
 * all-time labels, the search view, the ranking list and the included rank-row binding as final
 * fields, plus the view model. RankingsBindingImpl fills the fields positionally and implements
 * setViewModel. bind attaches a binding to an already inflated view through the default binding
 * component.
 */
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
  /**
   * Null until setViewModel stores a value, and the click handling checks for that null.
   */
  public MainViewModel viewModel;
  public final TextView allTime;
  public final TextView daily;
  public final TextView monthly;
  public final RecyclerView rankRecyclerView;
  public final RankItemBinding rankItem;
  public final SearchView svRankings;
  public final TextView weekly;

  static {
    NONE = 0;
  }

  /**
   * Arguments are positional and must match the casts in RankingsBindingImpl. bindings[5] must be the
   * RankItemBinding.
   */
  public RankingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allTime,
      TextView daily, TextView monthly, RecyclerView rankRecyclerView, RankItemBinding rankItem,
      SearchView svRankings, TextView weekly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTime = allTime;
    this.daily = daily;
    this.monthly = monthly;
    this.rankRecyclerView = rankRecyclerView;
    this.rankItem = rankItem;
    this.svRankings = svRankings;
    this.weekly = weekly;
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
    // Uses the app's default DataBindingComponent and the fragment_rankings layout id, so the view
    // must come from that layout for the cast to hold.
    return (RankingsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rankings);
  }
}
