package app.ui.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Sets the layout [layoutId] as the content view of [activity] and returns its binding.
 */
class ContentViewBinder<T : ViewDataBinding>(
    private val activity: BaseActivity,
    private val layoutId: Int
) : () -> T {

    /**
     * Replaces the whole content view of activity each time this is invoked.
     */
    override fun invoke(): T = DataBindingUtil.setContentView<T>(activity, layoutId)
}
