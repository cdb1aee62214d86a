package app.core;

import com.obsavo.commoncoolture.App;

/**
 * CoreApplication.onCreate casts the component's generatedComponent() result to this type and calls inject.
 */
public interface AppInjector {
    void inject(App app);
}
