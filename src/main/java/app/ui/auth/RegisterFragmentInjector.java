package app.ui.auth;

import com.obsavo.commoncoolture.view.auth.RegisterFragment;

/**
 * Injects the dependencies of a {@link RegisterFragment}.
 */
public interface RegisterFragmentInjector {

  /**
   * Called at most once per fragment, on its first attach.
   */
  void inject(RegisterFragment base);
}
