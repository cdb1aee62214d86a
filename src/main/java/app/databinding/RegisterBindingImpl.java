/*
 * Connects the registration layout to RegisterViewModel in both directions. The constructor finds
 * the views from the root, wraps three click targets in ItemClickListener and calls invalidateAll.
 * A LiveData change reaches onFieldChange, which sets one bit in mDirtyFlags, and setViewModel
 * sets another. The framework later runs executeBindings, which takes and clears the bits under
 * the object's lock and rewrites only the affected fields. Typing flows back through the four
 * InverseBindingListener fields into the LiveData, and clicks end in onItemClick, which validates
 * the input and calls register.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.model.MessageType;
import com.obsavo.commoncoolture.model.Response;
import com.obsavo.commoncoolture.model.StateMessage;
import com.obsavo.commoncoolture.model.UiComponent;
import com.obsavo.commoncoolture.util.ValidationException;
import com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel;
import com.google.android.material.textfield.TextInputEditText;

import d.d.a.l.click.ItemClickListener;
import app.util.FieldType;
import app.util.OneShot;
import kotlin.collections.ArraysKt;

/**
 * Binds the registration screen: four text fields two-way bound to the view model's LiveData, and
 * three click targets routed through onItemClick by source id.
 */
public class RegisterBindingImpl extends RegisterBinding implements ItemClickListener.ItemClickCallback {

  /**
   * Maps layout ids that have no binding expression to their slot in the bindings array; slots 0
   * to 7 come from tagged views instead.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  public final ScrollView mboundView0;
  /**
   * Slots 2 to 5 are the edit texts for nickname, email, password and repeated password, in that
   * order. executeBindings writes them and the matching inverse listeners read them back.
   */
  public final TextInputEditText mboundView2;
  public final TextInputEditText mboundView3;
  public final TextInputEditText mboundView4;
  public final TextInputEditText mboundView5;
  /**
   * executeBindings gives mCallback1 to loginLink, mCallback3 to registerButton and mCallback2 to
   * termsLink, and each one calls onItemClick with its own source id.
   */
  public final View.OnClickListener mCallback2;
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback1;
  static {
    // Each id gets a fixed slot that the private constructor reads back. For example, inputEmail
    // lands in slot 12, which is passed to the superclass as its first TextInputLayout.
    viewIds.put(R.id.tvRegistrationLabel, 10);
    viewIds.put(R.id.ivBackground, 8);
    viewIds.put(R.id.ivLogo, 9);
    viewIds.put(R.id.inputNickName, 11);
    viewIds.put(R.id.inputEmail, 12);
    viewIds.put(R.id.inputPassword, 13);
    viewIds.put(R.id.inputPasswordRepeat, 14);
    viewIds.put(R.id.tvToS, 15);
    viewIds.put(R.id.progress_bar, 16);
  }
  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs. The flag bits are listed at the end of the class.
   */
  public long mDirtyFlags = -1L;

  /**
   * Finds all tagged and listed views in one pass, then hands the filled array to the private
   * constructor.
   */
  public RegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 17 is the size of the bindings array, one slot for each index from 0 to 16 used below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIds));
  }

  /**
   * The casts require the layout to keep these exact view types at these slots; a view that moves
   * to another slot fails here with a ClassCastException.
   */
  private RegisterBindingImpl(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
    // 4 is the number of watched LiveData fields. Their ids 0 to 3 match the cases in
    // onFieldChange and the first four dirty bits.
    super(bindingComponent, root, 4
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ProgressBar) bindings[16]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the tag the layout set so this view could be found during mapping.
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
    this.mboundView5.setTag(null);
    // loginLink, registerButton and termsLink are superclass fields filled from the array above,
    // and their tags are cleared like those of the views held here.
    this.loginLink.setTag(null);
    this.registerButton.setTag(null);
    this.termsLink.setTag(null);
    // Lets the binding be found again from its root view.
    root.setTag(R.id.dataBinding, this);
    // The second argument is the source id passed back to onItemClick. Source 1 navigates to
    // login, 2 opens the terms and 3 submits.
    this.mCallback2 = new ItemClickListener(this, 2);
    this.mCallback3 = new ItemClickListener(this, 3);
    this.mCallback1 = new ItemClickListener(this, 1);
    // Queues the first full bind; until executeBindings runs, the views show their layout
    // defaults.
    invalidateAll();
  }

  /**
   * Reads the flags under the same lock the writers use, so a bit set on another thread is seen.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if ((mDirtyFlags != 0)) {
        return true;
      }
    }
    return false;
  }

  /**
   * This assigns rather than ORs, because the 0x20 bit alone reaches every branch in
   * executeBindings, so any older bits add nothing.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 32 is 0x20, the invalidate-all bit. It enables every branch in executeBindings, including
      // the one-time listener setup.
      mDirtyFlags = 32;
    }
    // requestRebind schedules executeBindings instead of running it at once, so several changes in
    // a row share one pass.
    requestRebind();
  }

  /**
   * The framework calls this when an observed LiveData emits, and a true result makes it schedule
   * a rebind.
   */
  @Override
  public boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateLiveDataRegistration. Each id sets its own dirty bit,
    // from 0 for 0x1 through 3 for 0x8. Unknown ids report no change.
    switch (localFieldId) {
      // The casts are unchecked, so this pairing must match executeBindings, where id 0 is
      // passwordRepeat, 1 is email, 2 is password and 3 is nickname.
      case 0 :
        return onChangeViewModelPasswordRepeat((MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelEmail((MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelPassword((MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelNickname((MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means the whole value changed
  private boolean onChangeViewModelPasswordRepeat(MutableLiveData<java.lang.String> ViewModelPasswordRepeat
      , int fieldId) {
    // Any other fieldId returns false, so no rebind is scheduled for it.
    switch (fieldId) {
      case 0:
        {
          synchronized(this) {
                // Example: a repeated-password edit turns flags 0 into 0x1, and the next pass
                // re-reads and rewrites only mboundView5.
                mDirtyFlags |= 0x1L;
            }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeViewModelEmail(MutableLiveData<java.lang.String> ViewModelEmail
      , int fieldId) {
    switch (fieldId) {
      case 0:
        {
          synchronized(this) {
                // 0x2 matches only the 0x32 checks, so just the email field is re-read and set
                // again.
                mDirtyFlags |= 0x2L;
            }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeViewModelPassword(MutableLiveData<java.lang.String> ViewModelPassword
      , int fieldId) {
    switch (fieldId) {
      case 0:
        {
          synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeViewModelNickname(MutableLiveData<java.lang.String> ViewModelNickname
      , int fieldId) {
    switch (fieldId) {
      case 0:
        {
          synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
          return true;
        }
    }
    return false;
  }

  /**
   * Each branch reads the view model into a local and does nothing when none is set, so clicks
   * before setViewModel are ignored.
   */
  @Override
  public final void onItemClick(int sourceId, View view) {
    if (sourceId == 1) {
      // viewModel
      final RegisterViewModel viewModel = this.viewModel;
      // viewModel != null
      boolean isViewModelNonNull = (viewModel) != (null);
      if (isViewModelNonNull) {
        // The LOGIN state goes out through registerEvent wrapped in OneShot. setValue needs the
        // main thread, which is where click handlers run.
        viewModel.getRegisterEvent().setValue(new OneShot<>(RegisterViewModel.RegisterState.LOGIN));
      }
    }
    else if (sourceId == 2) {
      // viewModel
      final RegisterViewModel viewModel = this.viewModel;
      // viewModel != null
      boolean isViewModelNonNull = (viewModel) != (null);
      if (isViewModelNonNull) {
        // The click is tracked before the fixed terms address is set on termsUrl.
        viewModel.tracker.trackTermsClick();
        viewModel.getTermsUrl().setValue("https://app-terms.example/terms.html");
      }
    }
    else if (sourceId == 3) {
      // viewModel
      final RegisterViewModel viewModel = this.viewModel;
      // viewModel != null
      boolean isViewModelNonNull = (viewModel) != (null);
      if (isViewModelNonNull) {
        // The click is tracked before validation, so it counts even when a field fails.
        viewModel.tracker.trackRegisterClick();
        // A ValidationException stops the flow before register is called. Its message resource is
        // then shown as an info snackbar.
        try {
          // Fields are checked in a fixed order: nickname, mail, password, then the match. The
          // first failure throws, so later fields go unchecked and register is not called.
          // register receives the strings that validate returns, not the raw LiveData values.
          String nickname = viewModel.validator.validate(FieldType.NICKNAME, viewModel.nickname.getValue());
          String mail = viewModel.validator.validate(FieldType.MAIL, viewModel.email.getValue());
          String password = viewModel.validator.validate(FieldType.PASSWORD, viewModel.password.getValue());
          // the match check gets both passwords joined by a comma
          viewModel.validator.validate(FieldType.PASSWORD_MATCH,
              ArraysKt.joinToString(new String[]{password, viewModel.passwordRepeat.getValue()}, ",", "", "", -1, "...", null));
          // The match check's return value is unused, and reaching this line means all four checks
          // passed. Example of the joined input: password abc and repeat abd give abc,abd, and
          // limit -1 means no truncation.
          viewModel.register(mail, password, nickname);
        } catch (ValidationException e) {
          viewModel.tracker.trackValidationError();
          // getCode is passed directly as the message resource id in the Response.
          int messageRes = e.getCode();
          viewModel.addStateMessage(new StateMessage(new Response("Info", UiComponent.SnackBar.INSTANCE,
              MessageType.Info.INSTANCE, Integer.valueOf(messageRes))));
        }
      }
    }
  }

  /**
   * Example: after setViewModel, dirtyFlags is 0x10, which matches 0x31, 0x32, 0x34 and 0x38, so
   * all four fields are re-read and set again. The 0x20 listener block is skipped.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Dirty bits are read and cleared in one locked step. A change that arrives during binding
      // sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPasswordGetValue = null;
    // The view model is read once, so the whole pass sees one instance even if setViewModel runs
    // in the meantime.
    com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel viewModel = this.viewModel;
    java.lang.String viewModelNicknameGetValue = null;
    java.lang.String viewModelPasswordRepeatGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickname = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordRepeat = null;
    java.lang.String viewModelEmailGetValue = null;

    // 0x3f covers all six flags; with none of them set, no LiveData is read.
    if ((dirtyFlags & 0x3fL) != 0) {



        // 0x31 combines passwordRepeat (0x1), viewModel (0x10) and invalidate-all (0x20). Replacing
        // the view model therefore re-reads and re-registers every LiveData, not just the ones
        // that changed.
        if ((dirtyFlags & 0x31L) != 0) {

                // read viewModel.passwordRepeat
                viewModelPasswordRepeat = viewModel != null ? viewModel.passwordRepeat : null;
                // Re-registering with id 0 moves observation to whichever LiveData the current
                // view model holds.
                updateLiveDataRegistration(0, viewModelPasswordRepeat);


                // With a null view model or a null LiveData the value stays null, and setText then
                // empties the field.
                if (viewModelPasswordRepeat != null) {
                    // read viewModel.passwordRepeat.getValue()
                    viewModelPasswordRepeatGetValue = viewModelPasswordRepeat.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // read viewModel.email
                viewModelEmail = viewModel != null ? viewModel.email : null;
                // This is the same re-registration as id 0, and a null LiveData removes the
                // observer for this id.
                updateLiveDataRegistration(1, viewModelEmail);


                if (viewModelEmail != null) {
                    // read (viewModel.email.getValue())
                    viewModelEmailGetValue = (viewModelEmail.getValue());
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                // read viewModel.password
                viewModelPassword = viewModel != null ? viewModel.password : null;
                updateLiveDataRegistration(2, viewModelPassword);


                if (viewModelPassword != null) {
                    // read (viewModel.password.getValue())
                    viewModelPasswordGetValue = (viewModelPassword.getValue());
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                // read viewModel.nickname
                viewModelNickname = viewModel != null ? viewModel.nickname : null;
                updateLiveDataRegistration(3, viewModelNickname);


                if (viewModelNickname != null) {
                    // read (viewModel.nickname.getValue())
                    viewModelNicknameGetValue = (viewModelNickname.getValue());
                }
        }
    }
    // A field's text is set only when its own bit, the view model bit or invalidate-all is set.
    if ((dirtyFlags & 0x38L) != 0) {

        // TextViewBindingAdapter.setText returns early when the text is unchanged, so a value that
        // came from typing in this field neither resets it nor moves the cursor.
        TextViewBindingAdapter.setText(this.mboundView2, viewModelNicknameGetValue);
    }
    // Listeners are attached only on a full invalidate. They read the view model when an event
    // fires, so they need no rebinding when it changes.
    if ((dirtyFlags & 0x20L) != 0) {

        // Only the inverse listener is passed; the before, on and after callbacks are null, so
        // each text change just copies the text into the view model.
        TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
        this.loginLink.setOnClickListener(mCallback1);
        this.registerButton.setOnClickListener(mCallback3);
        this.termsLink.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView3, viewModelEmailGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView4, viewModelPasswordGetValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView5, viewModelPasswordRepeatGetValue);
    }
  }

  /**
   * Setting the same view model, or null, still marks 0x10 and rebinds. With null, every field is
   * cleared and every LiveData observer is dropped.
   */
  @Override
  public void setViewModel(@Nullable com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    // 4 is the same property id that CategoryItemBinding uses for its view model.
    notifyPropertyChanged(4);
    requestRebind();
  }

  /**
   * This is the generic path for setting a variable by id. Other ids return false, which tells the
   * caller this layout has no such variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 4 is the viewModel id passed to notifyPropertyChanged above.
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Copies the nickname field's text back into viewModel.nickname. Edits are dropped while the view
   * model or its LiveData is null. The other three listeners do the same for their own field.
   */
  public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.nickname.getValue()
          java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.nickname != null
          boolean viewModelNicknameJavaLangObjectNull = false;
          // viewModel
          com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel viewModel = RegisterBindingImpl.this.viewModel;
          // viewModel.nickname
          androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickname = null;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelNickname = viewModel.nickname;

              viewModelNicknameJavaLangObjectNull = (viewModelNickname) != (null);
              if (viewModelNicknameJavaLangObjectNull) {




                  // LiveData.setValue must run on the main thread, and the text watcher fires
                  // there.
                  viewModelNickname.setValue(callbackArg_0);
              }
          }
      }
  };
  public InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.email.getValue()
          java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.email != null
          boolean viewModelEmailJavaLangObjectNull = false;
          // viewModel.email
          androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
          // viewModel
          com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel viewModel = RegisterBindingImpl.this.viewModel;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelEmail = viewModel.email;

              viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
              if (viewModelEmailJavaLangObjectNull) {




                  viewModelEmail.setValue(callbackArg_0);
              }
          }
      }
  };
  public InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.password.getValue()
          java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
          // viewModel.password
          androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
          // viewModel
          com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel viewModel = RegisterBindingImpl.this.viewModel;
          // viewModel.password != null
          boolean viewModelPasswordJavaLangObjectNull = false;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelPassword = viewModel.password;

              viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
              if (viewModelPasswordJavaLangObjectNull) {




                  viewModelPassword.setValue(callbackArg_0);
              }
          }
      }
  };
  public InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.passwordRepeat.getValue()
          java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
          // viewModel
          com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel viewModel = RegisterBindingImpl.this.viewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.passwordRepeat
          androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordRepeat = null;
          // viewModel.passwordRepeat != null
          boolean viewModelPasswordRepeatJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelPasswordRepeat = viewModel.passwordRepeat;

              viewModelPasswordRepeatJavaLangObjectNull = (viewModelPasswordRepeat) != (null);
              if (viewModelPasswordRepeatJavaLangObjectNull) {




                  viewModelPasswordRepeat.setValue(callbackArg_0);
              }
          }
      }
  };
  /* flag mapping
      flag 0 (0x1L): viewModel.passwordRepeat
      flag 1 (0x2L): viewModel.email
      flag 2 (0x4L): viewModel.password
      flag 3 (0x8L): viewModel.nickname
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): invalidate all
     flag mapping end*/
}
