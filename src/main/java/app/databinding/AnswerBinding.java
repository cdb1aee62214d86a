/*
 * Concrete binding for the answer item with no data variables. The constructor maps the inflated
 * view tree into an array, with the root at index 0 and tv_answer_content at index 1 through
 * viewIds. It then tags the root with this binding and marks everything dirty. setVariable and
 * onFieldChange refuse every id, and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsavo.commoncoolture.R;

public class AnswerBinding extends AnswerBaseBinding {

  /**
   * Maps view ids to slots in the bindings array; mapBindings is asked for 2 slots, matching the
   * root at 0 and the text view at 1.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.tv_answer_content, 1);
  }
  public long mDirtyFlags = -1L;

  public AnswerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  private AnswerBinding(DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
      // 0x1 is the only flag and means invalidate all; hasPendingBindings stays true until
      // executeBindings resets the flags to 0.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): invalidate all
     flag mapping end*/
}
