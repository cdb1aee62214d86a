/*
 * Abstract binding for one category history row, exposing its progress bar and three count texts
 * and holding the UserHistory shown.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obsavo.commoncoolture.model.UserHistory;

public abstract class UserHistoryBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    /**
     * Returned by getUserHistory; null until setUserHistory stores a value.
     */
    public UserHistory mUserHistory;
    public final ProgressBar pbCategoryProgress;
    public final TextView tvAnswered;
    public final TextView tvCorrect;
    public final TextView tvSuccessRate;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * ivCategoryAvatar and tvCategoryTitle are accepted but not stored, so the row's avatar and
     * title are not reachable through this binding.
     */
    public UserHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView ivCategoryAvatar, ProgressBar pbCategoryProgress, TextView tvAnswered, TextView tvCorrect,
                              TextView tvSuccessRate, TextView tvCategoryTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbCategoryProgress = pbCategoryProgress;
        this.tvAnswered = tvAnswered;
        this.tvCorrect = tvCorrect;
        this.tvSuccessRate = tvSuccessRate;
    }

    /**
     * The concrete binding stores the history and schedules a rebind.
     */
    public abstract void setUserHistory(UserHistory userHistory);

    public UserHistory getUserHistory() {
        return mUserHistory;
    }
}
