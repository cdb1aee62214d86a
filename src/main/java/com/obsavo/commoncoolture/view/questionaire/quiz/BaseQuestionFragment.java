/*
 * Hilt base for QuestionnaireFragment. It lazily builds one FragmentComponentManager. On first
 * attach it wraps the host context in a FragmentContextWrapper and has the component, cast to
 * QuestionnaireFragmentInjector, inject the fragment. That wrapper is what getContext returns and
 * what layout inflation is built on. View models come from Hilt's fragment factory.
 */
package com.obsavo.commoncoolture.view.questionaire.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.quiz.questionnaire.listeners.QuestionnaireFragmentInjector;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseQuestionFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so threads that skip the lock still see a manager that was fully built inside it.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public ContextWrapper componentContext;

  /**
   * The layout id goes to Fragment's constructor, so the superclass inflates it in onCreateView
   * without an override.
   */
  public BaseQuestionFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Lazily creates the component manager and returns its generated component.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
          }
        }
    }
    return componentManager.generatedComponent();
  }

  public final void inject() {
    // A non-null componentContext marks injection as done. It is set before injecting, so the
    // second onAttach overload and any later attach skip this block.
    if ( componentContext  == null) {
      // super.getContext gives the host's own context; this class's getContext would still return
      // the null wrapper here.
      Context parentContext =  super.getContext();
      componentContext =  new ViewComponentManager.FragmentContextWrapper(parentContext, BaseQuestionFragment.this);
      if ( !injected) {
        injected = true;
        ((QuestionnaireFragmentInjector) generatedComponent()).injectQuestionnaireFragment((QuestionnaireFragment)
             BaseQuestionFragment.this);
      }
    }
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, and never returns the host context object itself.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(BaseQuestionFragment.this);
  }

  @Override
  public void onAttach(Context context) {
    // Fragment's onAttach(Context) calls the onAttach(Activity) overload when the host is an
    // activity, so injection usually happens there and this inject call is a no-op.
    super.onAttach(context);
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Layout inflation also goes through a FragmentContextWrapper that is built from this fragment.
    return LayoutInflater.from( new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on the first attach, or when FragmentComponentManager.findActivity of the kept context is this activity;
    // re-attaching to another activity makes it false.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }
}
