package app.ui.auth;

import com.obsavo.commoncoolture.view.auth.LoginFragment;

/**
 * Injects the dependencies of a {@link LoginFragment}.
 */
public interface LoginFragmentInjector {

  /**
   * Called at most once per fragment, on its first attach.
   */
  void inject(LoginFragment base);
}
