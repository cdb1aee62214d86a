/*
 * Data-binding implementation of the main fragment layout: a campaign carousel, play and
 * pick-category labels, a categories list and a progress bar. The constructor maps seven views
 * into slots, hands them to MainFragmentBinding and builds one ItemClickListener whose taps come
 * back through onItemClick. A full rebind attaches that listener to tvPlayCombo. setViewModel only
 * stores the view model and marks it, because onItemClick reads mViewModel at tap time. Flag bits
 * are read and written under this binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.model.domain.MainDestinations;
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel;
import com.synnapps.carouselview.CarouselView;

import d.d.a.l.click.ItemClickListener;

/**
 * Binds the main fragment layout. The only behaviour bound is the click handler on tvPlayCombo,
 * which reads the view model at click time.
 */
public class MainFragmentBindingImpl extends MainFragmentBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Maps view ids to slots in the bindings array. Each slot must match the cast index in the
     * private constructor. Slots 0 and 1 are not listed; those views are found through their
     * layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 0x2, so the
     * binding reads as pending from the start.
     */
    public long mDirtyFlags = -1L;
    /**
     * Final and made once, so every full rebind attaches this same object and tvPlayCombo keeps a
     * single click listener.
     */
    public final View.OnClickListener playClickListener;

    static {
        // For example, progress_bar maps to slot 6, and the constructor casts bindings[6] to
        // ProgressBar.
        sViewsWithIds.put(R.id.cv_campaigns, 2);
        sViewsWithIds.put(R.id.tv_play_now, 3);
        sViewsWithIds.put(R.id.tv_pick_category, 4);
        sViewsWithIds.put(R.id.categories_recycler_view, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    public MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 through 6: the highest index used plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs
    private MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow MainFragmentBinding's parameter order, not slot order: slot 1, the
        // play label, comes first and slot 0, the root, fourth.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[5], (CarouselView) bindings[2], (ConstraintLayout) bindings[0], (ProgressBar) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        // Slots 0 and 1 were located by layout tag, so their tags are cleared once they are
        // mapped.
        this.tvPlayCombo.setTag(null);
        this.mainContainer.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        root.setTag(R.id.dataBinding, this);
        // Id 1 is the sourceId onItemClick receives for clicks from this listener.
        playClickListener = new ItemClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first pass, which attaches the click
        // listener.
        invalidateAll();
    }

    /**
     * Ignores the tap while no view model is set. Otherwise it tracks the tap, then requests the
     * quiz destination.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        // The view model is read once into a local, so the null check and the calls use the same
        // object even if setViewModel runs meanwhile.
        MainViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.mixpanelService.trackPlayNow();
            // The QuizDest carries three null arguments; observers of the destination decide what
            // it opens.
            viewModel.getMutableDestination().setValue(new MainDestinations.QuizDest(null, null, null));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so flags set while binding runs survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setViewModel alone the flags are 0x1, and 0x1 & 0x2 is 0, so the
        // listener is left as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvPlayCombo.setOnClickListener(this.playClickListener);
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
            // This replaces the pending flags rather than adding to them. 0x2 is the only bit
            // executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        // Called outside the lock, so scheduling the pass does not hold the binding's monitor.
        requestRebind();
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 0x1 gates no view update, so a new view model takes effect on the next click
            // without rebinding.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that variable 4, the view model, has changed.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this layout is observed, so every change is reported as unhandled.
        return false;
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

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
