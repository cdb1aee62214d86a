/*
 * Global-layout listener that calls the callback each time the view's measured width becomes a new
 * value, while both measured sizes are positive. It removes itself on the first layout pass that
 * reports the same width as last time.
 */
package dialog.layout

import android.view.View
import android.view.ViewTreeObserver

class WidthChangeListener(
    private val view: View,
    private val callback: (View) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
  private var lastWidth: Int? = null

  override fun onGlobalLayout() {
    val settled = lastWidth?.let { last -> last == view.measuredWidth } ?: false
    if (settled) {
      view.viewTreeObserver.removeOnGlobalLayoutListener(this)
      return
    }

    // Zero sizes mean the view is not measured yet, so it waits for a later pass.
    val hasNewWidth = (view.measuredWidth > 0 && view.measuredHeight > 0)
        && (lastWidth == null || lastWidth != view.measuredWidth)

    if (!hasNewWidth) {
      return
    }

    lastWidth = view.measuredWidth
    callback(view)
  }

}
