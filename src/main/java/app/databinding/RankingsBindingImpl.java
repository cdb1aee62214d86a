/*
 * Data-binding implementation of the rankings screen. The constructor maps eight slots, with the
 * included rank-row layout at slot 5, and passes them to RankingsBinding. It then makes the
 * included binding a child of this one and creates four ItemClickListeners with ids 1 to 4. A full
 * rebind attaches those listeners to the period labels, and every pass also runs the child's
 * bindings. A tap comes back through onItemClick and calls selectFilter with the listener's id.
 * Flags are read and written under this binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import d.d.a.l.click.ItemClickListener;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel;

public class RankingsBindingImpl extends RankingsBinding implements ItemClickListener.ItemClickCallback {

    /**
     * One include group, for the root at index 0, sized to the 8 binding slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    /**
     * Only the search view (slot 6) and the list (slot 7) are found by id; the root and the labels
     * in slots 0 to 4 are found by layout tag.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    /**
     * The root from slot 0, kept here because RankingsBinding has no field for it.
     */
    public final ConstraintLayout mainLayout;
    /**
     * Each callback is made once with its own source id, so a rebind attaches the same objects
     * again.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    static {
        String[] includedLayouts = {"layout_rank_item"};
        // Slot 5 must be the same index that the constructor casts to RankItemBinding.
        int[] includedIndexes = {5};
        // The layout id tells mapBindings which generated binding to create for the included view
        // in slot 5.
        int[] includedLayoutIds = {R.layout.layout_rank_item};
        sIncludes.layouts[0] = includedLayouts;
        sIncludes.indexes[0] = includedIndexes;
        sIncludes.layoutIds[0] = includedLayoutIds;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_rankings, 6);
        sViewsWithIds.put(R.id.rank_recycler_view, 7);
    }

    public RankingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RankingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observed slot 0 for rankItem, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1,
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (RecyclerView) bindings[7],
                (RankItemBinding) bindings[5],
                (SearchView) bindings[6],
                (TextView) bindings[2]);
        // The label tags were needed only to locate the views, so they are cleared after mapping.
        allTime.setTag(null);
        daily.setTag(null);
        mainLayout = (ConstraintLayout) bindings[0];
        mainLayout.setTag(null);
        monthly.setTag(null);
        if (rankItem != null) {
            // the included layout reports to this binding as its container
            setContainedBinding(rankItem);
        }
        weekly.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback4 = new ItemClickListener(this, 4);
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        // Runs after setContainedBinding, so the child is invalidated together with this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit from the flag mapping. The included binding is
            // invalidated as well, so both rebind together.
            mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well means a full rebind of the screen also rebinds the rank
        // row.
        rankItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding too.
        if (rankItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeRankItem((RankItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRankItem(RankItemBinding RankItem, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                // Returning true lets the runtime schedule a pass. For example, the next pass sees
                // 0x1 & 0x4 == 0, skips the listeners and only runs the child's bindings.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // No branch in executeBindings tests 0x2, because clicks read viewModel when the tap
            // happens.
            mDirtyFlags |= 0x2L;
        }
        // 4 is the view-model variable id, and setVariable maps the same id back here.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the id setViewModel notifies; no other variable is declared in this layout.
        if (variableId == 4) {
            // Passing anything other than a MainViewModel under id 4 throws ClassCastException
            // here.
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing happen under one lock, so bits set during the pass, such as a
            // setViewModel from another thread, stay for the next pass.
            mDirtyFlags = 0;
        }
        // The click listeners are final, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4) != 0) {
            // For example, a tap on daily reaches onItemClick with id 1 from mCallback1 and ends
            // in selectFilter(1).
            this.allTime.setOnClickListener(mCallback4);
            daily.setOnClickListener(mCallback1);
            monthly.setOnClickListener(mCallback3);
            weekly.setOnClickListener(mCallback2);
        }
        // Runs on every pass, whichever bits were set.
        executeBindingsOn(rankItem);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Ids map to filters of the same number: daily 1, weekly 2, monthly 3,
        // allTime 4. Clicks are ignored while viewModel is null.
        switch (sourceId) {
            case 1: {
                // Read into a local, so the null check and the call use the same model even if
                // setViewModel runs meanwhile.
                MainViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectFilter(1);
                }
                break;
            }
            case 2: {
                MainViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectFilter(2);
                }
                break;
            }
            case 3: {
                MainViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectFilter(3);
                }
                break;
            }
            case 4: {
                MainViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectFilter(4);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): rankItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
