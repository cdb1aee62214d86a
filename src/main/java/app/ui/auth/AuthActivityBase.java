package app.ui.auth;

import android.os.Bundle;

import com.obsavo.commoncoolture.view.auth.AuthActivity;

import h.q.a0;

public abstract class AuthActivityBase extends h.b.c.h_2 implements i.a.b.b {
  public volatile i.a.a.c.c.a componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  // Lazily creates the component manager and returns its generated component.
  @Override
  public final Object a() {
    // The volatile field plus a second check under the lock means only one manager is ever
    // created, and later calls skip the lock.
    if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = new i.a.a.c.c.a(this);
          }
        }
    }
    return componentManager.a();
  }

  @Override
  public a0.b getDefaultViewModelProviderFactory() {
    return d.i.a.a.D(AuthActivityBase.this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injects before super.onCreate, and only once per instance.
    if ( !injected) {
      injected = true;
      ((AuthActivityInjector) a()).inject((AuthActivity)
         AuthActivityBase.this);
    }
    super.onCreate(savedInstanceState);
  }
}
