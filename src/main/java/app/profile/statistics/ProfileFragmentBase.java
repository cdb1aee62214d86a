package app.profile.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.obsavo.commoncoolture.view.main.profile.ProfileFragment;

import h.q.a0;

public abstract class ProfileFragmentBase extends Fragment implements i.a.b.b {
  public volatile i.a.a.c.c.e componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public ContextWrapper componentContext;

  public ProfileFragmentBase() {
  }

  public ProfileFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Lazily creates the component manager and returns its generated component.
  @Override
  public final Object a() {
    if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = new i.a.a.c.c.e(this);
          }
        }
    }
    return componentManager.a();
  }

  public final void inject() {
    // A non-null componentContext marks injection as done. It is set before injecting, so the
    // second onAttach overload and any later attach skip this block.
    if ( componentContext  == null) {
      Context parentContext =  super.getContext();
      componentContext =  new i.a.a.c.c.f(parentContext, ProfileFragmentBase.this);
      if ( !injected) {
        injected = true;
        ((ProfileFragmentInjector) a()).inject((ProfileFragment)
             ProfileFragmentBase.this);
      }
    }
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, and never returns the host context object itself.
    return componentContext;
  }

  @Override
  public a0.b getDefaultViewModelProviderFactory() {
    return d.i.a.a.G(ProfileFragmentBase.this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Layout inflation also goes through an i.a.a.c.c.f that is built from this fragment.
    return LayoutInflater.from( new i.a.a.c.c.f(baseLayoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on the first attach, or when i.a.a.c.c.e.c of the kept context is this activity;
    // re-attaching to another activity makes it false.
    d.i.a.a.o(componentContext == null || i.a.a.c.c.e.c(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }
}
