package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    /**
     * Set to zero in the static block; nothing here reads it.
     */
    public static final int DEFAULT_VALUE;
    /**
     * This TextView is the layout's root (bindings[0]), not a child.
     */
    public final TextView textView;

    static {
        DEFAULT_VALUE = 0;
    }

    public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
