/*
 * Data-binding implementation for a layout whose root is a ConstraintLayout holding one
 * FragmentContainerView. The constructor maps the root and the container into a two-slot array,
 * passes the container to the superclass, tags the root with this binding and schedules a first
 * pass. The single dirty flag is set by invalidateAll and cleared by executeBindings, both under
 * the binding's own monitor. With no variables and no observed fields, a pass binds nothing more.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.obsavo.commoncoolture.R;

public class FragmentContainerBindingImpl extends FragmentContainerBinding {

    /**
     * Slot 0 of the bindings array, the root view; it is not listed in viewsWithIds.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Starts at -1, all bits set, so the binding counts as pending even before invalidateAll runs.
     */
    public long mDirtyFlags = -1;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The container is slot 1 and the root layout slot 0, so mapBindings is asked for 2 slots.
        viewsWithIds.put(R.id.auth_fragment_container, 1);
    }

    public FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 registers no observables, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tag mapBindings used to find the root is cleared, leaving the view's tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Called last, after the views and the root tag are set, so the first pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit; this layout has no variables, so it just marks the initial full
            // rebind.
            mDirtyFlags = 1;
        }
        // Called outside the lock; requestRebind schedules executeBindings for later instead of
        // running it now.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is nothing observed to react to, so every change is reported as unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind here; this only clears the pending state.
            mDirtyFlags = 0;
        }
    }

}
