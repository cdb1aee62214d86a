/*
 * Abstract binding for a layout with no variables, created through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsavo.commoncoolture.R;

public abstract class EmptyBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    /**
     * Inflates layout_progress_item with the default binding component; attachToRoot is passed on,
     * so with true the view is added to root.
     */
    public static EmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_progress_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
