/*
 * Keeps the login form and a LoginViewModel in step both ways and handles its three taps. The
 * email and password LiveData are registered in slots 0 and 1; when they change, onFieldChange
 * sets bit 0x1 or 0x2 and the rebind writes the text into the inputs. The text watchers do the
 * reverse and write edits back into the same LiveData. Bit 0x4 marks a new view model and bit 0x8
 * marks a full invalidate, which is the only time the watchers and click listeners are attached.
 * The three click listeners share onItemClick and are told apart by source id: 3 logs in, 2 resets
 * the password and 1 opens registration.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.viewmodel.auth.LoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;
import d.d.a.l.click.ItemClickListener;
import app.util.OneShot;

public class LoginBindingImpl extends LoginBinding implements ItemClickListener.ItemClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Attached to emailInput on the 0x8 pass; on each edit it copies the current text into
     * viewModel.email and does nothing while the view model or that LiveData is null.
     */
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            String emailInputGetText = TextViewBindingAdapter.getTextString(emailInput);
            LoginViewModel viewModel = mViewModel;

            if (viewModel != null) {
                MutableLiveData<String> dataEmail = viewModel.email;

                if (dataEmail != null) {
                    // setValue needs the main thread, which is where text watchers run; the new
                    // value then comes back as a 0x1 change on the next rebind.
                    dataEmail.setValue(emailInputGetText);
                }
            }
        }
    };

    /**
     * The same write-back as emailWatcher, but from passwordInput into viewModel.password.
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            String passwordInputGetText = TextViewBindingAdapter.getTextString(passwordInput);
            LoginViewModel viewModel = mViewModel;

            if (viewModel != null) {
                MutableLiveData<String> dataPassword = viewModel.password;

                if (dataPassword != null) {
                    dataPassword.setValue(passwordInputGetText);
                }
            }
        }
    };
    /**
     * All bits set so the binding is pending from construction; invalidateAll in the constructor
     * then narrows this to 0x8.
     */
    public long mDirtyFlags = -1L;
    public final ScrollView mboundView0;
    /**
     * Stored here rather than in the base class, which only receives the password input.
     */
    public final TextInputEditText emailInput;
    /**
     * Each of these three wraps this binding with its own source id, which onItemClick switches
     * on.
     */
    public final View.OnClickListener loginClickListener;
    public final View.OnClickListener registerClickListener;
    public final View.OnClickListener forgotPasswordClickListener;

    static {
        // Slots 6 to 10 hold views with ids but no binding expressions; slots 0 to 5 come from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.ivBackground, 6);
        sViewsWithIds.put(R.id.ivLogo, 7);
        sViewsWithIds.put(R.id.tvLoginLabel, 8);
        sViewsWithIds.put(R.id.inputEmail, 9);
        sViewsWithIds.put(R.id.inputPassword, 10);
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, matching the highest index 10 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves the two LiveData registration slots used by executeBindings; slots
        // 1, 3, 4 and 5 go to register link, password input, forgot password and login button.
        super(bindingComponent, root, 2, (TextInputLayout) bindings[9], (TextInputLayout) bindings[10], (ImageView) bindings[6], (ImageView) bindings[7], (TextInputEditText) bindings[3], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[4]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.emailInput = (TextInputEditText) bindings[2];
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.loginButton.setTag(null);
        this.registerLink.setTag(null);
        this.forgotPasswordText.setTag(null);
        // Lets a later lookup on the root find this binding instead of creating another.
        root.setTag(R.id.dataBinding, this);
        // The listeners are created before invalidateAll so the first full bind has them to
        // attach.
        loginClickListener = new ItemClickListener(this, 3);
        registerClickListener = new ItemClickListener(this, 1);
        forgotPasswordClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Read once, so the whole handler works on one view model even if setViewModel runs
        // meanwhile.
        LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Tracking happens before validation, so a tap with blank fields is still
                    // counted.
                    viewModel.mixpanelService.trackLoginClick();
                    String viewModelEmailJavaLangString = viewModel.email.getValue();
                    String viewModelPasswordJavaLangString = viewModel.password.getValue();

                    // both credentials must be present and not blank
                    if (viewModelEmailJavaLangString != null && !StringsKt.isBlank(viewModelEmailJavaLangString)
                            && viewModelPasswordJavaLangString != null && !StringsKt.isBlank(viewModelPasswordJavaLangString)) {
                        viewModel.startLogin(viewModelEmailJavaLangString, viewModelPasswordJavaLangString);
                    }
                    else {
                        // Any null or blank value ends here, for example a password of three
                        // spaces.
                        viewModel.getMessageResId().setValue(R.string.login_empty_credentials);
                    }
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.mixpanelService.trackForgotPassword();
                    // Only null and empty are rejected below; a value of " " is not blank-checked
                    // and goes on to startPasswordReset.
                    String emailString = viewModel.email.getValue();
                    if (emailString != null) {
                        // an empty address counts as missing
                        if (!(emailString.length() > 0)) {
                            emailString = null;
                        }
                        if (emailString != null) {
                            viewModel.startPasswordReset(emailString);
                            // Returning skips the error message below.
                            return;
                        }
                    }
                    // postValue delivers the message later on the main thread, unlike the setValue
                    // used for the login error.
                    viewModel.getMessageResId().postValue(R.string.enter_valid_email);
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Wraps REGISTER in a OneShot; unlike the other two taps, nothing is tracked
                    // here.
                    viewModel.getAuthEvent().setValue(new OneShot<>(LoginViewModel.LoginState.REGISTER));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock lets changes made during this pass set bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        String viewModelEmailGet = null;
        String viewModelPasswordGet = null;
        LiveData<String> viewModelEmail = null;
        LiveData<String> viewModelPassword = null;

        // 0xf covers all four bits, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is the email, view model and invalidate bits; a password-only change (0x2)
                // skips this.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            viewModelEmail = viewModel.email;
                        }
                        // Re-points registration slot 0 at the current LiveData, or drops it when
                        // null, so later email changes arrive through onFieldChange with id 0.
                        updateLiveDataRegistration(0, viewModelEmail);

                        if (viewModelEmail != null) {
                            viewModelEmailGet = viewModelEmail.getValue();
                        }
                }
                // 0xe is the password, view model and invalidate bits.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            viewModelPassword = viewModel.password;
                        }
                        updateLiveDataRegistration(1, viewModelPassword);

                        if (viewModelPassword != null) {
                            viewModelPasswordGet = viewModelPassword.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGet);
        }
        // Only invalidateAll sets 0x8, so the watchers and listeners are attached once per full
        // invalidate and are not touched when the view model is replaced.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
            this.loginButton.setOnClickListener(this.loginClickListener);
            this.registerLink.setOnClickListener(this.registerClickListener);
            this.forgotPasswordText.setOnClickListener(this.forgotPasswordClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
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
            // Assigns rather than ORs; 0x8 alone still passes the 0xd and 0xe tests, so both
            // inputs are refilled.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot from executeBindings; only fieldId 0 is acted on,
        // and returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        // Stored before the flag is raised so the rebind sees the new model, whose LiveData then
        // replace the old registrations.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 4 is the id setVariable accepts for this variable.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the viewModel id passed to notifyPropertyChanged above.
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
