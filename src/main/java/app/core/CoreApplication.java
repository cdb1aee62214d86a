package app.core;

import android.app.Application;

import com.obsavo.commoncoolture.App;

public abstract class CoreApplication extends Application implements i.a.b.b {

    public final i.a.a.c.c.c component = new i.a.a.c.c.c(new i.a.a.c.c.d_2() {
    });

    @Override
    public final Object a() {
        return component.a();
    }

    /**
     * Throws ClassCastException unless this object is an App and component.a() returns an
     * AppInjector.
     */
    @Override
    public void onCreate() {
        ((AppInjector) component.a()).inject((App) this);

        super.onCreate();
    }
}
