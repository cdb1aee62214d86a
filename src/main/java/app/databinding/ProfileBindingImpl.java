/*
 * Binds the profile screen, where only two taps are wired to the MainViewModel. The constructor
 * maps fourteen view slots and passes them to the base class. It creates click listeners with
 * source ids 1 (settings) and 2 (navigation) and then invalidates. executeBindings attaches those
 * listeners only when bit 0x2 from invalidateAll is set. Setting the view model raises 0x1 but
 * changes no view, because onItemClick reads mViewModel at tap time. A settings tap calls
 * trackLoginClick and sets a one-shot Unit on get_message; a navigation tap sets a one-shot
 * NavigateToCategoriesAction on the navigation dispatcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel;

import app.main.NavigateToCategoriesAction;
import d.d.a.l.click.ItemClickListener;
import app.util.OneShot;

import kotlin.Unit;

public class ProfileBindingImpl extends ProfileBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Slots 3 to 13 hold views with ids only; slots 0 to 2 come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ScrollView mboundView0;
    public final View.OnClickListener settingsClickListener;
    public final View.OnClickListener navigationClickListener;

    static {
        sViewsWithIds.put(R.id.profile_main_container, 3);
        sViewsWithIds.put(R.id.iv_user_profile, 4);
        sViewsWithIds.put(R.id.user_info_container, 5);
        sViewsWithIds.put(R.id.tv_username, 6);
        sViewsWithIds.put(R.id.tv_user_rank, 7);
        sViewsWithIds.put(R.id.tv_user_xp, 8);
        sViewsWithIds.put(R.id.statistics_recycler_view, 9);
        sViewsWithIds.put(R.id.empty_state_container, 10);
        sViewsWithIds.put(R.id.iv_empty_state, 11);
        sViewsWithIds.put(R.id.tv_empty_state, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, matching the highest index 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs
    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the settings button and slot 2 the navigation button, the two views with click
        // bindings.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[10], (ImageView) bindings[11], (ImageView) bindings[4], (ConstraintLayout) bindings[3], (ProgressBar) bindings[13], (RecyclerView) bindings[9], (TextView) bindings[12], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6], (LinearLayout) bindings[5]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsButton.setTag(null);
        this.navigationButton.setTag(null);
        // Keeps this binding on the root so the static bind finds it again rather than building a
        // new one.
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the first bind has listeners to attach.
        settingsClickListener = new ItemClickListener(this, 1);
        navigationClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Read once per tap; with no view model set, both cases do nothing.
        MainViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The event is wrapped in OneShot and set directly, so the tap must arrive on
                    // the main thread, as view clicks do.
                    viewModel.navigationDispatcher.getNavigationEvent().setValue(new OneShot<>(NavigateToCategoriesAction.INSTANCE));
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.mixpanelService.trackLoginClick();
                    // Unit carries no data; the OneShot only marks that the event happened.
                    viewModel.get_message().setValue(new OneShot<>(Unit.INSTANCE));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock lets a concurrent setViewModel leave its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A 0x1-only pass, from setViewModel, therefore writes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.settingsButton.setOnClickListener(this.settingsClickListener);
            this.navigationButton.setOnClickListener(this.navigationClickListener);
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
            // Assigns rather than ORs, replacing any pending 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        // Stored before the flag so taps after this point use the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 is the id setVariable accepts.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (local field count 0), so nothing is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the id setViewModel notifies; no other variable is declared in this layout.
        if (variableId == 4) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
