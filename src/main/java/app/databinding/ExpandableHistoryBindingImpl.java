/*
 * Fills one history row from a UserHistory. The constructor maps the layout into a ten-slot view
 * array once, hands the views to the base class, registers itself on the root and marks everything
 * dirty. mDirtyFlags carries two bits: 0x1, set by setUserHistory, and 0x4, set by invalidateAll.
 * Each requestRebind leads to executeBindings, which takes and clears the bits under the object's
 * lock. It then writes the title, three formatted counts and the progress value. setVariable
 * routes variable id 1 to setUserHistory; setMainViewModel stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.model.UserHistory;
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel;
import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;

public class ExpandableHistoryBindingImpl extends ExpandableHistoryBinding {

    /**
     * Gives slots 6 to 9 to views that have an id but no binding expression; the other slots come
     * from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set so the binding counts as pending from the moment it is built; the
     * constructor's invalidateAll then replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.expansion_header, 6);
        sViewsWithIds.put(R.id.iv_category_avatar, 7);
        sViewsWithIds.put(R.id.expansion_body, 8);
        sViewsWithIds.put(R.id.topics_recycler_view, 9);
    }

    public ExpandableHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten is the array size; the views must be mapped before any field can be assigned, hence
        // the chained private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs
    private ExpandableHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 container, 1 title, 2 success rate, 3 answered, 4 correct, 5 progress
        // bar, 6 header, 7 avatar, 8 expansion layout, 9 topic list; swapping an index puts a view
        // into the wrong field or fails the cast.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ExpansionLayout) bindings[8], (ExpansionHeader) bindings[6], (ImageView) bindings[7], (ProgressBar) bindings[5], (RecyclerView) bindings[9], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.answeredText.setTag(null);
        this.correctText.setTag(null);
        this.successRateText.setTag(null);
        this.titleText.setTag(null);
        // Keeps this binding on the root under R.id.dataBinding, so a later lookup on the same
        // root returns this object instead of building a new one.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserHistory userHistory = mUserHistory;
        int userHistoryCorrect = 0;
        String answeredBindingUtilGetStringUserHistoryAnswered = null;
        String correctBindingUtilGetStringUserHistoryCorrect = null;
        String userHistoryTitle = null;
        int userHistorySuccessRate = 0;
        String successRateBindingUtilGetStringUserHistorySuccessRate = null;
        int userHistoryAnswered = 0;

        // 0x5 is the userHistory bit or the invalidate bit, so either one recomputes every value.
        if ((dirtyFlags & 0x5L) != 0) {
            // With no history the counts stay 0 and the title null, so the row shows formatted
            // zeros and an empty title.
            if (userHistory != null) {
                userHistorySuccessRate = userHistory.successRate();
                userHistoryCorrect = userHistory.correct();
                userHistoryAnswered = userHistory.answered();
                userHistoryTitle = userHistory.getTitle();
            }
            // The int is boxed as the format argument; for example, a successRate of 75 is passed
            // as 75 into text_success_rate.
            successRateBindingUtilGetStringUserHistorySuccessRate = this.successRateText.getResources().getString(R.string.text_success_rate, Integer.valueOf(userHistorySuccessRate));
            correctBindingUtilGetStringUserHistoryCorrect = this.correctText.getResources().getString(R.string.text_correct, Integer.valueOf(userHistoryCorrect));
            answeredBindingUtilGetStringUserHistoryAnswered = this.answeredText.getResources().getString(R.string.text_answered, Integer.valueOf(userHistoryAnswered));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The raw rate goes straight to the bar, so 75 becomes progress 75 on whatever maximum
            // the layout gives it.
            this.progressBar.setProgress(userHistorySuccessRate);
            TextViewBindingAdapter.setText(this.answeredText, answeredBindingUtilGetStringUserHistoryAnswered);
            TextViewBindingAdapter.setText(this.correctText, correctBindingUtilGetStringUserHistoryCorrect);
            TextViewBindingAdapter.setText(this.successRateText, successRateBindingUtilGetStringUserHistorySuccessRate);
            TextViewBindingAdapter.setText(this.titleText, userHistoryTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending userHistory bit is replaced; 0x4 alone still
            // passes the 0x5 test.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setUserHistory(UserHistory userHistory) {
        // The field is written before the flag so the next executeBindings reads the new value.
        this.mUserHistory = userHistory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (local field count 0), so no change notification
        // can reach this.
        return false;
    }

    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the id setUserHistory notifies; the view model is not bound to any view here.
        if (variableId == 1) {
            setUserHistory((UserHistory) variable);
            return true;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): userHistory
        flag 2 (0x4L): null
    flag mapping end*/
}
