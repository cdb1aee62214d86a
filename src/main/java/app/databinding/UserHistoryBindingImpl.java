/*
 * Concrete history-row binding that turns a UserHistory's success rate, correct and answered
 * counts into three texts and a progress value. setUserHistory and invalidateAll set dirty bits
 * and request a rebind; executeBindings snapshots and clears the bits, reads the history once and
 * writes every bound view in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.model.UserHistory;

public class UserHistoryBindingImpl extends UserHistoryBinding {

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1;
    public static final SparseIntArray viewsWithIds;

    static {
        // Avatar and title are found by id in slots 5 and 6; nothing binds to them.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_category_avatar, 5);
        viewsWithIds.put(R.id.tv_category_title, 6);
    }

    public UserHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root, success-rate, answered and correct texts in 1 to 3, progress bar in
        // 4, then avatar and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private UserHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the constructor in its parameter order, so slot 1 becomes tvSuccessRate and
        // slot 4 the progress bar.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tags on the root and the four bound views.
        this.pbCategoryProgress.setTag(null);
        this.tvAnswered.setTag(null);
        this.tvCorrect.setTag(null);
        this.tvSuccessRate.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 passes the 0x3 mask in executeBindings, forcing all four views to be
            // rewritten.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUserHistory(UserHistory UserHistory) {
        this.mUserHistory = UserHistory;
        synchronized (this) {
            // Bit 0x1 marks a new history; 0x1 & 0x3 is nonzero, so the next pass rewrites the
            // row.
            mDirtyFlags |= 1;
        }
        // Property id 1 matches the id setVariable accepts.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the id setUserHistory notifies; no other variable is declared in this layout.
        if (variableId == 1) {
            setUserHistory((UserHistory) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setUserHistory during this pass leaves its bits
        // for the next.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userHistoryAnswered = 0;
        UserHistory userHistory = mUserHistory;
        String stringValueOfTvSuccessRateGetResources = null;
        int userHistorySuccessRate = 0;
        String stringValueOfTvAnsweredGetResources = null;
        String stringValueOfTvCorrectGetResources = null;
        int userHistoryCorrect = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null history leaves all three numbers at 0, so the texts show formatted zeros
                // and the bar is set to 0.
                if (userHistory != null) {
                    // read userHistory.successRate()
                    userHistorySuccessRate = userHistory.successRate();
                    // read userHistory.correct()
                    userHistoryCorrect = userHistory.correct();
                    // read userHistory.answered()
                    userHistoryAnswered = userHistory.answered();
                }

                // Each text is a resource pattern formatted with its number; with successRate 75,
                // text_success_rate gets 75 as its argument.
                stringValueOfTvSuccessRateGetResources = tvSuccessRate.getResources().getString(R.string.text_success_rate, userHistorySuccessRate);
                stringValueOfTvCorrectGetResources = tvCorrect.getResources().getString(R.string.text_correct, userHistoryCorrect);
                stringValueOfTvAnsweredGetResources = tvAnswered.getResources().getString(R.string.text_answered, userHistoryAnswered);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The success rate is passed unscaled, so 75 sets progress 75 of whatever maximum the
            // bar has.
            this.pbCategoryProgress.setProgress(userHistorySuccessRate);
            TextViewBindingAdapter.setText(this.tvAnswered, stringValueOfTvAnsweredGetResources);
            TextViewBindingAdapter.setText(this.tvCorrect, stringValueOfTvCorrectGetResources);
            TextViewBindingAdapter.setText(this.tvSuccessRate, stringValueOfTvSuccessRateGetResources);
        }
    }

}
