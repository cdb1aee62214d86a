package app.core;

/**
 * The ids are int literals, so they don't follow regenerated resource ids.
 */
public final class AttrIds {
    // Attribute resource ids
    public static final int[] attrs = {2130969309, 2130969491};
}
