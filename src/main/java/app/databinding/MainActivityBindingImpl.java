/*
 * Concrete binding for the main activity layout, mapping its seven view slots and owning the
 * included toolbar binding. Invalidation, pending checks and binding execution are each passed on
 * to the toolbar binding, so the included layout refreshes along with this one. No expression is
 * bound on this layout's own views; executeBindings only clears flags and runs the toolbar's
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivityBindingImpl extends MainActivityBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1;

    static {
        // Seven entries, one per binding slot; only index 0, the root, holds an include.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.layouts[0] = new String[]{"custom_toolbar"};
        // The custom_toolbar include goes into slot 1, which the constructor casts to
        // ToolbarBinding.
        INCLUDES.indexes[0] = new int[]{1};
        INCLUDES.layoutIds[0] = new int[]{R.layout.custom_toolbar};
        VIEWS_WITH_IDS = new SparseIntArray();
        // Views with plain ids get slots 2 to 6; the constructor reads them back by these numbers.
        VIEWS_WITH_IDS.put(R.id.divider_top, 2);
        VIEWS_WITH_IDS.put(R.id.main_fragment_container, 3);
        VIEWS_WITH_IDS.put(R.id.divider_bottom, 4);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 5);
        VIEWS_WITH_IDS.put(R.id.main_bottom_nav, 6);
    }

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed; onFieldChange only reacts to field 0.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[2]
                , (BottomNavigationView) bindings[6]
                , (FragmentContainerView) bindings[3]
                , (ProgressBar) bindings[5]
                , (ToolbarBinding) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so a rebind it requests is handled through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is nonzero, so hasPendingBindings stays true until executeBindings resets the
            // flags.
            mDirtyFlags = 4;
        }
        toolbarBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MainViewModel ViewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the view model's id; no other variable is declared in this layout.
        if (variableId == 4) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Only field 0 of local field 0 sets bit 0x1 and reports a change; any other pair returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this one's flags are cleared.
        executeBindingsOn(toolbarBinding);
    }

}
