/*
 * Holds the views of one expandable history row and the UserHistory shown in it, as the abstract
 * side of a data binding. A subclass looks the views up and passes them to the constructor, which
 * keeps all of them except the expansion header. The two setters are left to the subclass, which
 * stores the value and schedules the rebind. getUserHistory returns whatever the subclass last
 * stored in mUserHistory.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsavo.commoncoolture.model.UserHistory;
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel;
import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;

public abstract class ExpandableHistoryBinding extends ViewDataBinding {
    public static final int DEFAULT;
    /**
     * Written only by the subclass setter and read once at the start of each rebind, so it may be
     * null before the first set.
     */
    public UserHistory mUserHistory;
    public final LinearLayout container;
    public final ExpansionLayout expansionLayout;
    public final ImageView avatarImage;
    public final ProgressBar progressBar;
    public final RecyclerView topicsList;
    public final TextView answeredText;
    public final TextView correctText;
    public final TextView successRateText;
    public final TextView titleText;

    static {
        DEFAULT = 0;
    }

    /**
     * The views arrive already cast by the subclass; expansionHeader is accepted but no field
     * keeps it.
     */
    public ExpandableHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, ExpansionLayout expansionLayout, ExpansionHeader expansionHeader,
        ImageView avatarImage, ProgressBar progressBar, RecyclerView topicsList,
        TextView answeredText, TextView correctText, TextView successRateText,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.expansionLayout = expansionLayout;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.topicsList = topicsList;
        this.answeredText = answeredText;
        this.correctText = correctText;
        this.successRateText = successRateText;
        this.titleText = titleText;
    }

    /**
     * Implementations are expected to store the value in mUserHistory and mark the row for
     * rebinding.
     */
    public abstract void setUserHistory(UserHistory userHistory);

    public UserHistory getUserHistory() {
        return mUserHistory;
    }

    public abstract void setMainViewModel(MainViewModel mainViewModel);
}
