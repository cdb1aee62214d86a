/*
 * Keeps the view model and four of the registration layout's views (progress bar, login link,
 * register button and terms link) for callers. The input layouts, images and the other texts are
 * accepted by the constructor but not stored. setViewModel is left to a subclass, and bind(View)
 * delegates to DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegisterBinding extends ViewDataBinding {
  public static final int NONE;
  public RegisterViewModel viewModel;
  public final ProgressBar progressBar;
  public final TextView loginLink;
  public final TextView registerButton;
  public final TextView termsLink;

  static {
    NONE = 0;
  }

  /**
   * Many parameters share the TextInputLayout, ImageView and TextView types, so the argument order
   * must match the caller's view slots exactly.
   */
  public RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout emailLayout, TextInputLayout nicknameLayout, TextInputLayout passwordLayout,
      TextInputLayout passwordRepeatLayout, ImageView background, ImageView logoImage,
      ProgressBar progressBar, TextView loginLink, TextView registerButton, TextView title,
      TextView tosText, TextView termsLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.loginLink = loginLink;
    this.registerButton = registerButton;
    this.termsLink = termsLink;
  }

  public abstract void setViewModel(RegisterViewModel viewModel);

  /**
   * Returns the binding already attached to the layout's root, or builds it through the mapper.
   */
  public static RegisterBinding bind(View view) {
    // The declared return type fixes the generic result to RegisterBinding. If the view carries a
    // binding of another class, the implicit cast fails with ClassCastException.
    return DataBindingUtil.bind(view);
  }
}
