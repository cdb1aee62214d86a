/*
 * Base Application that owns the Hilt application component and injects the App instance at
 * start-up. The component manager builds an AppComponent from the supplier when the component is
 * requested, and onCreate injects through it before the framework's onCreate runs.
 */
package app.core;

import android.app.Application;

import com.obsavo.commoncoolture.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CoreApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Binds this application as the context module, so the component can supply it.
            return new AppComponent(new ApplicationContextModule(CoreApplication.this), null);
        }
    });

    @Override
    public final Object generatedComponent() {
        return component.generatedComponent();
    }

    /**
     * Throws ClassCastException unless this object is an App and component.generatedComponent() returns an
     * AppInjector.
     */
    @Override
    public void onCreate() {
        ((AppInjector) component.generatedComponent()).inject((App) this);

        // Injection runs before this call, so injected fields are already set when
        // Application.onCreate runs.
        super.onCreate();
    }
}
