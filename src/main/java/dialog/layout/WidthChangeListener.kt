package dialog.layout

import android.view.View
import android.view.ViewTreeObserver

class WidthChangeListener(
    private val view: View,
    private val callback: (View) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
  private var lastWidth: Int? = null

  override fun onGlobalLayout() {
    // A pass that reports the width already handled means layout has settled, so the listener
    // removes itself.
    val working = lastWidth?.let { last -> last == view.measuredWidth } ?: false
    if (working) {
      view.viewTreeObserver.removeOnGlobalLayoutListener(this)
      return
    }

    val measured = (view.measuredWidth > 0 && view.measuredHeight > 0)
        && (lastWidth == null || lastWidth != view.measuredWidth)

    // Skips zero-size passes before layout, and repeats of the same width.
    if (!measured) {
      return
    }

    // Record the width before the callback, so a layout pass the callback triggers compares
    // against it.
    lastWidth = view.measuredWidth
    callback(view)
  }

}
