/*
 * Abstract binding for a layout made of a single TextView, created through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsavo.commoncoolture.R;

public abstract class SingleTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final TextView textView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The concrete binding passes its root view here, since the layout is just that TextView.
     */
    public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates layout_result_item with the default binding component and attaches to root only
        // when attachToRoot is true.
        return inflateInternal(inflater, R.layout.layout_result_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
