package app.core;

import app.ui.auth.AuthActivityInjector;
import app.core.ui.common.ToolbarHost;
import app.main.observers.MainActivityInjector;
import d.d.a.o.questionnaire.ViewBindingCallback;

/**
 * Abstract base joining the activity injectors and host interfaces; declares no members itself.
 */
public abstract class BaseComponent implements AuthActivityInjector, MainActivityInjector,
        ViewBindingCallback, ToolbarHost, i.a.a.c.b.a, i.a.a.c.c.e.a, i.a.b.a {
}
