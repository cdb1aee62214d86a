/*
 * Abstract binding for the main activity layout, exposing the bottom navigation, fragment
 * container, progress bar and the included toolbar's own binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.obsavo.commoncoolture.viewmodel.main.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNav;
    public final FragmentContainerView mainFragmentContainer;
    public final ProgressBar progressBar;
    public final ToolbarBinding toolbarBinding;

    /**
     * dividerBottom and dividerTop are accepted but not stored, so only the four other views are
     * reachable.
     */
    public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               View dividerBottom, View dividerTop, BottomNavigationView bottomNav,
                               FragmentContainerView mainFragmentContainer, ProgressBar progressBar,
                               ToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNav = bottomNav;
        this.mainFragmentContainer = mainFragmentContainer;
        this.progressBar = progressBar;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * The concrete binding's setVariable forwards the view-model variable here.
     */
    public abstract void setViewModel(MainViewModel MainViewModel);
}
