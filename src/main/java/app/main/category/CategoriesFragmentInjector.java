package app.main.category;

import com.obsavo.commoncoolture.view.main.category.CategoriesFragment;

/**
 * Injects the dependencies of a {@link CategoriesFragment}.
 */
public interface CategoriesFragmentInjector {

  /**
   * Called at most once per fragment, on its first attach.
   */
  void inject(CategoriesFragment base);
}
