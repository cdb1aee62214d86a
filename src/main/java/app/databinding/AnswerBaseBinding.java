/*
 * Abstract data-binding holder for the answer item layout. It keeps typed references to the root
 * ConstraintLayout and its answer TextView. Its static inflate builds a binding from
 * layout_answer_item through the default binding component, and subclasses supply the view mapping
 * and the binding lifecycle.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsavo.commoncoolture.R;

public abstract class AnswerBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final TextView answerContent;

  @NonNull
  public final ConstraintLayout rootLayout;

  public AnswerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView answerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.answerContent = answerContent;
  }

  /**
   * Passes the default binding component, so no custom binding adapters are supplied; the view is
   * added to root only when attachToRoot is true.
   */
  public static AnswerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.layout_answer_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

}
