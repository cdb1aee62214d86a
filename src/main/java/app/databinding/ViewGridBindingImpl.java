/*
 * Concrete binding for a grid layout of ten plain views under a ConstraintLayout root; it binds no
 * expressions, so it only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obsavo.commoncoolture.R;

public class ViewGridBindingImpl extends ViewGridBinding {

    public final ConstraintLayout mboundView0;
    /**
     * -1 at construction means pending until the first executeBindings clears it.
     */
    public long mDirtyFlags = -1;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // view0 to view9 get slots 1 to 10 in order, leaving slot 0 for the root.
        viewsWithIds.put(R.id.view0, 1);
        viewsWithIds.put(R.id.view1, 2);
        viewsWithIds.put(R.id.view2, 3);
        viewsWithIds.put(R.id.view3, 4);
        viewsWithIds.put(R.id.view4, 5);
        viewsWithIds.put(R.id.view5, 6);
        viewsWithIds.put(R.id.view6, 7);
        viewsWithIds.put(R.id.view7, 8);
        viewsWithIds.put(R.id.view8, 9);
        viewsWithIds.put(R.id.view9, 10);
    }

    public ViewGridBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewsWithIds));
    }

    private ViewGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ten views reach the superclass constructor in slot order, view0 first.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root's layout tag is cleared; the ten views were found by id.
        this.mboundView0.setTag(null);
        // Stores the binding on the root so DataBindingUtil.getBinding can return it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is nonzero, so hasPendingBindings reports true until executeBindings runs.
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
        // No variables exist here, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
