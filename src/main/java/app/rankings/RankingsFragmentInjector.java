package app.rankings;

import com.obsavo.commoncoolture.view.main.rank.RankingsFragment;

/**
 * Injects the dependencies of a {@link RankingsFragment}.
 */
public interface RankingsFragmentInjector {

  /**
   * Called at most once per fragment, on its first attach.
   */
  void inject(RankingsFragment base);
}
