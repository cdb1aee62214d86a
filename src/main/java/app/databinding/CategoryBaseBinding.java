/*
 * Abstract binding holder for a category list item. It keeps the image and title views plus the
 * current Category and MainViewModel variables. Subclasses store these variables through the
 * abstract setters, and callers read them back through the getters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsavo.commoncoolture.model.Category;
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel;

public abstract class CategoryBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Both variables start null and are written by the subclass setters; the subclass reads them
   * when binding the title and handling a click, so either may be null at those points.
   */
  public Category mCategory;

  public MainViewModel mViewModel;

  public CategoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoryImage, TextView categoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImage = categoryImage;
    this.categoryTitle = categoryTitle;
  }

  public abstract void setCategory(@Nullable Category Category);

  public abstract void setViewModel(@Nullable MainViewModel ViewModel);

  @Nullable
  public Category getCategory() {
    return mCategory;
  }

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }
}
