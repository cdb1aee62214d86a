/*
 * Hilt base for SplashActivity. generatedComponent lazily creates one ActivityComponentManager.
 * onCreate has that component, cast to SplashActivityInjector, inject the activity before the
 * superclass runs, so injected fields are ready for anything super.onCreate triggers. View models
 * come from Hilt's activity factory.
 */
package com.obsavo.commoncoolture.ui.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obsavo.commoncoolture.view.splash.SplashActivity;

import app.core.ui.common.SplashActivityInjector;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SplashBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Stays null until generatedComponent first runs; onCreate is what normally triggers that.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  // Lazily creates the component manager and returns its generated component.
  @Override
  public final Object generatedComponent() {
    // The volatile field plus a second check under the lock means only one manager is ever
    // created, and later calls skip the lock.
    if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
          }
        }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(SplashBaseActivity.this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injects before super.onCreate, and only once per instance.
    if ( !injected) {
      injected = true;
      ((SplashActivityInjector) generatedComponent()).injectSplashActivity((SplashActivity)
         SplashBaseActivity.this);
    }
    // super.onCreate can restore and attach fragments, and with injection placed before it, the
    // activity is already injected when they attach.
    super.onCreate(savedInstanceState);
  }
}
