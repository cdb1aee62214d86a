/*
 * Fills one topic history row from a TopicHistory. With no id map, the five slots come only from
 * the layout's binding tags. Bit 0x1 is set by setTopicHistory and bit 0x2 by invalidateAll.
 * executeBindings takes and clears the bits under the lock, formats three counts with string
 * resources and writes them with the topic title. setVariable routes variable id 1 to
 * setTopicHistory.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.model.TopicHistory;

public class TopicHistoryBindingImpl extends TopicHistoryBinding {

    /**
     * Every bit starts set; the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public TopicHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The id map is null because every view the binding needs carries a binding tag; five is
        // the slot count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // The views are mapped before the superclass constructor runs
    private TopicHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 title, 2 success rate, 3 answered, 4 correct; the root is kept
        // in mboundView0 below.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.answeredText.setTag(null);
        this.correctText.setTag(null);
        this.successRateText.setTag(null);
        this.titleText.setTag(null);
        // Lets a later lookup on this root return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all four texts come from the same TopicHistory.
        TopicHistory topicHistory = mTopicHistory;
        String answeredBindingUtilGetStringTopicHistoryAnswered = null;

        int topicHistoryCorrect = 0;

        String topicHistoryTopicTitle = null;

        int topicHistorySuccessRate = 0;

        String successRateBindingUtilGetStringTopicHistorySuccessRate = null;

        String correctBindingUtilGetStringTopicHistoryCorrect = null;

        int topicHistoryAnswered = 0;

        // 0x3 is the topicHistory bit or the invalidate bit, so either recomputes everything.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no history the counts stay 0 and the title null, giving formatted zeros and
                // an empty title.
                if (topicHistory != null) {
                    topicHistorySuccessRate = topicHistory.successRate();
                    topicHistoryCorrect = topicHistory.correct();
                    topicHistoryAnswered = topicHistory.answered();
                    topicHistoryTopicTitle = topicHistory.getTopicTitle();
                }
                // For example, a successRate of 40 is boxed and passed as 40 into
                // text_success_rate.
                successRateBindingUtilGetStringTopicHistorySuccessRate = this.successRateText.getResources().getString(R.string.text_success_rate, Integer.valueOf(topicHistorySuccessRate));
                correctBindingUtilGetStringTopicHistoryCorrect = this.correctText.getResources().getString(R.string.text_correct, Integer.valueOf(topicHistoryCorrect));
                answeredBindingUtilGetStringTopicHistoryAnswered = this.answeredText.getResources().getString(R.string.text_answered, Integer.valueOf(topicHistoryAnswered));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.answeredText, answeredBindingUtilGetStringTopicHistoryAnswered);
                TextViewBindingAdapter.setText(this.correctText, correctBindingUtilGetStringTopicHistoryCorrect);
                TextViewBindingAdapter.setText(this.successRateText, successRateBindingUtilGetStringTopicHistorySuccessRate);
                TextViewBindingAdapter.setText(this.titleText, topicHistoryTopicTitle);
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
            // Assigns rather than ORs; 0x2 alone still passes the 0x3 tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setTopicHistory(TopicHistory topicHistory) {
        // Written before the flag so the next pass reads the new value.
        this.mTopicHistory = topicHistory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the id setVariable accepts.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the id setTopicHistory notifies; no other variable is declared in this layout.
        if (variableId == 1) {
            setTopicHistory((TopicHistory) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (local field count 0), so no change notification
        // can arrive.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): topicHistory
        flag 1 (0x2L): null
    flag mapping end*/
}
