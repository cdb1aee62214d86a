package app.main.observers;

import com.obsavo.commoncoolture.view.main.MainActivity;

/**
 * Injects the dependencies of a {@link MainActivity}.
 */
public interface MainActivityInjector {

  /**
   * Called at most once per activity, before super.onCreate runs.
   */
  void inject(MainActivity base);
}
