/*
 * Holds Android view helpers: resolving a color from a theme attribute or a color resource,
 * applying it to TextView text, setting padding only when it changes, and reading a dimension in
 * pixels. applyTextColor works through resolveThemeColor, which tries the theme attribute first
 * and reads a color resource only when no attribute is given.
 */
package dialog.layout

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

object ViewUtils {
  fun TextView.applyTextColor(
      context: Context,
      @AttrRes overrideColor: Int? = null,
      @AttrRes overrideTextColor: Int? = null
  ) {
    // With no attribute there is nothing to resolve, so the current text color stays.
    if (overrideColor == null) return

    val color = resolveThemeColor(context, themeAttr = overrideColor)

    // No fallback is passed, so transparent means the attribute did not resolve, and the existing
    // color is kept.
    if (color != Color.TRANSPARENT) setTextColor(color)
  }

  fun resolveThemeColor(
      context: Context,
      @ColorRes colorRes: Int? = null,
      @AttrRes themeAttr: Int? = null,
      @ColorInt fallback: (() -> Int)? = null
  ): Int {
    if (themeAttr != null) {
      val array = context.theme.obtainStyledAttributes(intArrayOf(themeAttr))
      return try {
        when (val color = array.getColor(0, Color.TRANSPARENT)) {
          // An unresolved attribute yields transparent, so use the fallback if there is one
          Color.TRANSPARENT -> {
            fallback?.invoke() ?: color
          }
          else -> color
        }
      } finally {
        // Recycling in finally returns the TypedArray even when getColor throws.
        array.recycle()
      }
    }

    // This is reached only when themeAttr is null.
    return ContextCompat.getColor(context, colorRes ?: 0)
  }

  fun View.applyPadding(
      left: Int = this.paddingLeft,
      top: Int = this.paddingTop,
      right: Int = this.paddingRight,
      bottom: Int = this.paddingBottom
  ) {
    // Omitted arguments default to the current padding, so setPadding is called only if at least
    // one side really changes.
    if (left != this.paddingLeft ||
        top != this.paddingTop ||
        right != this.paddingRight ||
        bottom != this.paddingBottom
    ) {
      setPadding(left, top, right, bottom)
    }
  }

  fun View.dimenPx(@DimenRes dimen: Int) = context.resources.getDimensionPixelSize(dimen)
}
