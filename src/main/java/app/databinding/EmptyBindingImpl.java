/*
 * Concrete binding for a layout whose only mapped view is a root LinearLayout and which binds no
 * expressions, so it only tracks whether a rebind is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.obsavo.commoncoolture.R;

public class EmptyBindingImpl extends EmptyBinding {

    public final LinearLayout mboundView0;
    /**
     * Starts at -1 (all bits set), so the binding counts as pending until executeBindings clears
     * it.
     */
    public long mDirtyFlags = -1;

    public EmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private EmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag used to find this view during mapping.
        this.mboundView0.setTag(null);
        // Stores the binding on its root so DataBindingUtil.getBinding can find it later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
