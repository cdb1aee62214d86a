/*
 * Data-binding implementation for the questionnaire activity layout. The constructor maps five
 * views, passes them to QuestionnaireActivityBinding in its parameter order and schedules a first
 * pass. setVariable and setViewModel store the view model and mark it dirty. executeBindings then
 * gives rootLayout a SwipeTouchListener built from that view model and the layout's context, so
 * swipes anywhere on the screen reach the view model. Flags are read and written under this
 * binding's monitor.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import d.d.a.o.questionnaire.SwipeTouchListener;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel;

public class QuestionnaireActivityBindingImpl extends QuestionnaireActivityBinding {
    public static final SparseIntArray viewsWithIds;
    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1-4 plus the root at 0 give 5; the constructor passes slot 4 before 3 because the
        // superclass takes tvBackToCategory first.
        viewsWithIds.put(R.id.fragmentQuestion, 1);
        viewsWithIds.put(R.id.progress_bar, 2);
        viewsWithIds.put(R.id.tv_error_message, 3);
        viewsWithIds.put(R.id.tv_back_to_category, 4);
    }

    public QuestionnaireActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private QuestionnaireActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
                (FragmentContainerView) bindings[1], (ProgressBar) bindings[2],
                (TextView) bindings[4], (TextView) bindings[3]);
        // rootLayout is the root view, so its tag is cleared through that field.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding, so a later lookup from
        // that view finds it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1 a new view model; the 0x3 mask in executeBindings
            // covers both.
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
    public boolean setVariable(int variableId, Object variable) {
        // For example, setVariable(4, model) stores the model and returns true, while any other id
        // returns false and leaves mViewModel unchanged.
        if (4 == variableId) {
            setViewModel((QuestionsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(QuestionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // ORed in, so a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that variable 4 has changed.
        notifyPropertyChanged(4);
        // Schedules the pass in which executeBindings installs the swipe listener for the new
        // model.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldCount is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setViewModel arriving during
            // binding schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the null check and the new listener use the same model.
        QuestionsViewModel viewModel = mViewModel;

        // Either bit leads to installation: 0x1 after setViewModel or 0x2 after invalidateAll both
        // give a non-zero result under the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model leaves any earlier touch listener on rootLayout in place.
            if (viewModel != null) {
                // The listener receives the root layout's own context.
                Context context = rootLayout.getContext();
                // Every pass installs a new SwipeTouchListener, replacing the previous one on
                // rootLayout.
                rootLayout.setOnTouchListener(new SwipeTouchListener(viewModel, context));
            }
        }
    }
}
