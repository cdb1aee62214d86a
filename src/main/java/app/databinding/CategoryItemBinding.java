/*
 * Binds one category item. setCategory and setViewModel each store a variable, raise its dirty bit
 * and request a rebind; executeBindings later applies the dirty bits to the views. The title text
 * comes from the category, and the root view gets a click listener that routes back to onItemClick
 * with source id 1. A click records a start-quiz event through the view model's tracking service
 * and posts a quiz destination for the category's uuid.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.model.Category;
import com.obsavo.commoncoolture.model.domain.MainDestinations;
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import d.d.a.l.click.ItemClickListener;

public class CategoryItemBinding extends CategoryBaseBinding implements ItemClickListener.ItemClickCallback {

  /**
   * The image view takes slot 2; the root and title fill slots 0 and 1 without entries here, and
   * mapBindings is asked for 3 slots.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.iv_category_image, 2);
  }
  @NonNull
  public final ConstraintLayout mboundView0;
  public final View.OnClickListener mCallback1;
  public long mDirtyFlags = -1L;

  public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
  }

  private CategoryItemBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.categoryTitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.mCallback1 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if ((mDirtyFlags != 0)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the invalidate-all flag; it makes executeBindings set the title and also install
      // the click listener.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The ids are the ones the setters notify: 1 for category, 4 for the view model.
    if (variableId == 1) {
      setCategory((Category) variable);
    } else if (variableId == 4) {
      setViewModel((MainViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  /**
   * Inflates layout_category_item and binds it; attachToRoot is passed on to the inflater.
   */
  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CategoryItemBinding>inflateInternal(inflater, R.layout.layout_category_item, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // category
    final Category category = mCategory;
    // viewModel
    final MainViewModel viewModel = mViewModel;
    // viewModel != null
    boolean isViewModelNonNull = (viewModel) != (null);
    // Nothing happens until a view model is set; sourceId and view are not consulted.
    if (isViewModelNonNull) {
        viewModel.mixpanelService.trackStartCategoryQuiz();
        viewModel.getMutableDestination().setValue(new MainDestinations.QuizDest(category.getUuid(), null, null));
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a setter racing with this pass marks a fresh
    // bit for the next rebind instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String categoryTitle = null;
    com.obsavo.commoncoolture.model.Category category = mCategory;

    // 0x5 covers the category bit and invalidate all. After setCategory alone the flags are 0x1,
    // and 0x1 & 0x5 is nonzero, so the title is refreshed but the listener is not reinstalled. A
    // null category sets the title to null.
    if ((dirtyFlags & 0x5L) != 0) {



        if (category != null) {
            // read category.title
            categoryTitle = category.getTitle();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.categoryTitle, categoryTitle);
    }
  }

  @Override
  public void setCategory(@Nullable Category category) {
    this.mCategory = category;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable MainViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // No test in executeBindings reads 0x2, so setting the view model updates no view;
      // onItemClick reads mViewModel when the click fires.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }
  /* flag mapping
      flag 0 (0x1L): category
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidate all
     flag mapping end*/
}
