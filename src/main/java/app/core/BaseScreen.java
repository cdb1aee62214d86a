package app.core;

/**
 * Abstract base combining the listed interfaces; declares no members of its own.
 */
public abstract class BaseScreen implements i.a.a.b.a, i.a.a.c.c.a.a_2, i.a.a.c.c.b.d_2, i.a.b.a {
}
