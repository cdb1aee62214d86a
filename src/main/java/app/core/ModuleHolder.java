package app.core;

/**
 * Module instances handed to a component or builder constructor; the hand-written components keep
 * no modules of their own, so every caller passes null and every constructor ignores it.
 */
public final class ModuleHolder {
}
