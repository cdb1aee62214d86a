/*
 * Abstract binding for a layout holding a FragmentContainerView; the container is passed in but
 * not kept, so no field exposes it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    public FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    FragmentContainerView fragmentContainerView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
