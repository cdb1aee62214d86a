/*
 * Holds the ten cell views of a grid layout, so that a subclass can pass them in once after
 * mapping its views. Every field is final and is set only in the constructor, and no variable or
 * LiveData field is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the layout_progress_tracker binding: ten plain cells, no variables.
 */
public abstract class ViewGridBinding extends ViewDataBinding {
    public final View view0;
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;
    public final View view6;
    public final View view7;
    public final View view8;
    public final View view9;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed fields a
     * subclass tracks.
     */
    public ViewGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           View view0, View view1, View view2, View view3, View view4,
                           View view5, View view6, View view7, View view8, View view9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
    }
}
