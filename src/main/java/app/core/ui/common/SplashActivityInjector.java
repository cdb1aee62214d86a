package app.core.ui.common;

import com.obsavo.commoncoolture.view.splash.SplashActivity;

/**
 * Injects the dependencies of a {@link SplashActivity}.
 */
public interface SplashActivityInjector {

  /**
   * Called at most once per activity, before super.onCreate runs.
   */
  void injectSplashActivity(SplashActivity activity);
}
