package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsavo.commoncoolture.viewmodel.auth.LoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the login screen binding. Only six of the constructor's views are kept as fields.
 * background, logoImage and title are passed in but not stored, and the email field lives in
 * LoginBindingImpl.
 */
public abstract class LoginBinding extends ViewDataBinding {
    public static final int DEFAULT;
    public LoginViewModel mViewModel;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordInput;
    public final TextView loginButton;
    public final TextView registerLink;
    public final TextView forgotPasswordText;

    static {
        DEFAULT = 0;
    }

    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputLayout emailLayout, TextInputLayout passwordLayout, ImageView background,
        ImageView logoImage, TextInputEditText passwordInput, TextView title,
        TextView loginButton, TextView registerLink, TextView forgotPasswordText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.loginButton = loginButton;
        this.registerLink = registerLink;
        this.forgotPasswordText = forgotPasswordText;
    }

    public abstract void setViewModel(LoginViewModel viewModel);

    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Returns the binding already attached to the layout's root, or builds it through the mapper.
     */
    public static LoginBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
