/*
 * Hilt base for QuestionnaireActivity on top of BaseActivity. generatedComponent lazily creates
 * one ActivityComponentManager. onCreate has that component, cast to
 * QuestionnaireActivityInjector, inject the activity before the superclass runs, so BaseActivity's
 * onCreate already sees injected fields. View models come from Hilt's activity factory.
 */
package com.obsavo.commoncoolture.view.questionaire;

import android.os.Bundle;

import app.ui.base.BaseActivity;

import d.d.a.o.questionnaire.QuestionnaireActivityInjector;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseQuestionnaireActivity extends BaseActivity implements GeneratedComponentManager<Object> {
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
    return DefaultViewModelFactories.getActivityFactory(BaseQuestionnaireActivity.this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injects before super.onCreate, and only once per instance.
    if ( !injected) {
      injected = true;
      ((QuestionnaireActivityInjector) generatedComponent()).injectQuestionnaireActivity((QuestionnaireActivity) BaseQuestionnaireActivity.this);
    }
    // Runs after injection, so BaseActivity and any fragments restored here find the activity
    // already injected.
    super.onCreate(savedInstanceState);
  }
}
