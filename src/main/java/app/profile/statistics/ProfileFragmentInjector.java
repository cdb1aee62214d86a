package app.profile.statistics;

import com.obsavo.commoncoolture.view.main.profile.ProfileFragment;

/**
 * Injects the dependencies of a {@link ProfileFragment}.
 */
public interface ProfileFragmentInjector {

  /**
   * Called at most once per fragment, on its first attach.
   */
  void inject(ProfileFragment base);
}
