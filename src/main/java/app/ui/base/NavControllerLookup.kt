package app.ui.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Sets the layout [viewId] as the content view of [base] and returns its binding.
 */
class NavControllerLookup<T : ViewDataBinding>(
    private val base: BaseActivity,
    private val viewId: Int
) : () -> T {

    /**
     * Replaces the whole content view of base each time this is invoked.
     */
    override fun invoke(): T = DataBindingUtil.setContentView<T>(base, viewId)
}
