package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the register screen. Only the progress bar and three text views are kept as fields.
 */
public abstract class RegisterBinding extends ViewDataBinding {
  public static final int NONE;
  public RegisterViewModel viewModel;
  public final ProgressBar progressBar;
  public final TextView firstTextView;
  public final TextView secondTextView;
  public final TextView lastTextView;

  static {
    NONE = 0;
  }

  /**
   * Every parameter must still be passed, in this order, even those the class does not store.
   */
  public RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, TextInputLayout thirdInputLayout,
      TextInputLayout fourthInputLayout, ImageView firstImageView, ImageView secondImageView,
      ProgressBar progressBar, TextView firstTextView, TextView secondTextView, TextView thirdTextView,
      TextView fourthTextView, TextView lastTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.lastTextView = lastTextView;
  }

  /**
   * Sets the view model used by the layout's binding expressions.
   */
  public abstract void setViewModel(RegisterViewModel viewModel);

  /**
   * Returns the binding already attached to the layout's root, or builds it through the mapper.
   */
  public static RegisterBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
