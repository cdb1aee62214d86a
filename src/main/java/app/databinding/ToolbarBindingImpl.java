/*
 * Concrete toolbar binding: maps the toolbar root and five id-bearing views into six slots and
 * binds no expressions, so it only keeps the pending flag that MainActivityBindingImpl drives
 * through invalidateAll, hasPendingBindings and executeBindingsOn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obsavo.commoncoolture.R;

public class ToolbarBindingImpl extends ToolbarBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Every child view is found by id; the Toolbar root takes slot 0 and ids fill slots 1 to
        // 5.
        viewsWithIds.put(R.id.toolbar_container, 1);
        viewsWithIds.put(R.id.iv_company_label, 2);
        viewsWithIds.put(R.id.invite_friend_container, 3);
        viewsWithIds.put(R.id.tv_invite_friend, 4);
        viewsWithIds.put(R.id.iv_invite_friend, 5);
    }

    public final Toolbar mboundView0;
    public long mDirtyFlags = -1;

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, one root plus five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // shareButton gets invite_friend_container from slot 3; the Toolbar in slot 0 is the real
        // root, held in mboundView0.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3],
                (ImageView) bindings[2], (ImageView) bindings[5],
                (ConstraintLayout) bindings[1], (TextView) bindings[4]);
        this.mboundView0 = (Toolbar) bindings[0];
        // Clears the root's layout tag used during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root for DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind; 1 is the only bit this binding uses.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The toolbar layout declares no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind, so executing only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
