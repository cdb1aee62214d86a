/*
 * Builds the quiz result binding by mapping the layout's views into a slot array, passing them to
 * the base class, and registering itself on the root. It has no variables and observes no fields.
 * Its dirty flags therefore only record that a first pass is due, and executeBindings just clears
 * them without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsavo.commoncoolture.R;

public class QuizResultBindingImpl extends QuizResultBinding  {

    /**
     * Slots 1 to 15 come from these ids, and slot 0 is the root mainContainer. The count 16
     * passed to mapBindings must stay above the highest slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 marks everything as pending until the constructor's invalidateAll sets 0x1, which is the
     * only bit this class ever uses.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_summary, 1);
        sViewsWithIds.put(R.id.tv_promo_message, 2);
        sViewsWithIds.put(R.id.tv_promo_code, 3);
        sViewsWithIds.put(R.id.tv_redirect_to_web, 4);
        sViewsWithIds.put(R.id.tv_share_btn, 5);
        sViewsWithIds.put(R.id.tv_play_again_btn, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.quiz_result_recycler_view, 8);
        sViewsWithIds.put(R.id.tv_end_message, 9);
        sViewsWithIds.put(R.id.tv_xp_won, 10);
        sViewsWithIds.put(R.id.tv_total_xp, 11);
        sViewsWithIds.put(R.id.tv_plus, 12);
        sViewsWithIds.put(R.id.tv_xp, 13);
        sViewsWithIds.put(R.id.tv_xp_added, 14);
        sViewsWithIds.put(R.id.iv_close, 15);
    }

    public QuizResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    /**
     * A localFieldCount of 0 reserves no observed slots, which matches onFieldChange always
     * returning false. Each cast index must match its slot in sViewsWithIds; for example,
     * bindings[15] is iv_close and bindings[7] is the guideline.
     */
    private QuizResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Guideline) bindings[7],
                (ImageView) bindings[15],
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[12],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[11],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[10]);
        // The root container is the only view whose tag is cleared here.
        mainContainer.setTag(null);
        // Lets a later bind() on this root find this instance instead of building a new one.
        root.setTag(R.id.dataBinding, this);
        // Sets the single pending bit and schedules the pass that clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole pass, since no view here depends on data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
