package app.core;

/**
 * Abstract base over the two listed interfaces; declares no members itself.
 */
public abstract class BaseListener implements i.a.a.c.b.d_2.b, i.a.b.a {
}
