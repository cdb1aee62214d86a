/*
 * Abstract binding for the category screen layout, exposing its views and a view model slot, and
 * offering bind for views already inflated from fragment_categories.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel;
import com.synnapps.carouselview.CarouselView;

public abstract class MainFragmentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    /**
     * Read by getViewModel; this class never writes it, so it stays null until a subclass sets it.
     */
    public MainViewModel mViewModel;
    public final TextView tvPlayCombo;
    public final RecyclerView recyclerView;
    public final CarouselView cvCampaigns;
    public final ConstraintLayout mainContainer;
    public final TextView tvPlayNow;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * progressBar and tvPickCategory are accepted but not stored, so callers can't reach them through
     * this binding.
     */
    public MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView tvPlayCombo, RecyclerView recyclerView, CarouselView carousel,
                               ConstraintLayout rootLayout, ProgressBar progressBar, TextView tvPickCategory,
                               TextView tvPlayNow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPlayCombo = tvPlayCombo;
        this.recyclerView = recyclerView;
        // The carousel argument is stored as cvCampaigns and rootLayout as mainContainer.
        this.cvCampaigns = carousel;
        this.mainContainer = rootLayout;
        this.tvPlayNow = tvPlayNow;
    }

    /**
     * Abstract; the concrete binding decides how the model is stored and bound.
     */
    public abstract void setViewModel(MainViewModel mainViewModel);

    /**
     * Returns null until mViewModel has been assigned.
     */
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Binds an already inflated fragment_categories view; the view keeps one binding however often
     * this is called.
     */
    public static MainFragmentBinding bind(View view) {
        // The result of the shared bind call is cast, so a view bound to a different binding type
        // throws ClassCastException.
        return (MainFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_categories);
    }
}
