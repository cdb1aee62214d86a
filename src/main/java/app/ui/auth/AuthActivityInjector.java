package app.ui.auth;

import com.obsavo.commoncoolture.view.auth.AuthActivity;

/**
 * Injects the dependencies of an {@link AuthActivity}.
 */
public interface AuthActivityInjector {

  /**
   * Called at most once per activity, before super.onCreate runs.
   */
  void inject(AuthActivity base);
}
