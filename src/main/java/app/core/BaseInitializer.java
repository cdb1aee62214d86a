package app.core;

/**
 * Abstract base that also serves as an AppInjector; declares no members itself.
 */
public abstract class BaseInitializer implements AppInjector, i.a.a.c.c.b.b_2, i.a.b.a {
}
