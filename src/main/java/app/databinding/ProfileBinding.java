/*
 * Holds the profile screen's views and its MainViewModel as the abstract side of a data binding.
 * The constructor takes thirteen views from the subclass but keeps only eight: the empty state
 * image, progress bar, empty state text, rank text and user info are dropped. setViewModel is left
 * to the subclass, which stores the model in mViewModel, and getViewModel returns what was stored.
 * The static bind method attaches a binding to a view already inflated from fragment_profile.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel;

public abstract class ProfileBinding extends ViewDataBinding {
    public static final int DEFAULT;
    /**
     * Written by the subclass setter; the click handlers read it at tap time.
     */
    public MainViewModel mViewModel;
    public final ConstraintLayout emptyStateContainer;
    public final ImageView avatarImage;
    public final ConstraintLayout profileContainer;
    public final RecyclerView statisticsList;
    public final TextView settingsButton;
    public final TextView navigationButton;
    public final TextView xpText;
    public final TextView usernameText;

    static {
        DEFAULT = 0;
    }

    /**
     * Only the views assigned below become fields; the remaining parameters are used only to match
     * the subclass's call.
     */
    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout emptyStateContainer, ImageView emptyStateImage, ImageView avatarImage,
        ConstraintLayout profileContainer, ProgressBar progressBar, RecyclerView statisticsList,
        TextView emptyStateText, TextView settingsButton, TextView navigationButton,
        TextView rankText, TextView xpText, TextView usernameText, LinearLayout userInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateContainer = emptyStateContainer;
        this.avatarImage = avatarImage;
        this.profileContainer = profileContainer;
        this.statisticsList = statisticsList;
        this.settingsButton = settingsButton;
        this.navigationButton = navigationButton;
        this.xpText = xpText;
        this.usernameText = usernameText;
    }

    public abstract void setViewModel(MainViewModel viewModel);

    public MainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Binds an already inflated fragment_profile view; the view keeps one binding however often
     * this is called.
     */
    public static ProfileBinding bind(View view) {
        // The inherited helper returns the general binding type, hence the cast, and the layout id
        // names which binding to build.
        return (ProfileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_profile);
    }
}
