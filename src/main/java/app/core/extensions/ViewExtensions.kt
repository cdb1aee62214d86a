/*
 * Kotlin extensions shared by fragments, activities and views. The binding delegate keeps one
 * binding in its own object and, on each read, checks it against the fragment's current view
 * before reusing it. Event handling depends on the OneShot's consumed flag, so an event's action
 * runs once however many observers see it. The other helpers wrap single platform calls for
 * visibility, colours, navigation, bitmap sharing and text styling.
 */
package app.core.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.util.OneShot
import app.util.saveAndShare
import com.google.android.material.snackbar.Snackbar
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

/**
 * The binding of this fragment's current view, made by [bind] on first use and made again when
 * the fragment gets a new view.
 */
fun <T : ViewDataBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        // Cached binding for this one delegate; null until the first read.
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // requireView throws IllegalStateException when the fragment has no view, so read the
            // property only while the view exists.
            val view = thisRef.requireView()
            // === compares identity, so a recreated view with the same layout still fails the
            // check and gets a fresh binding.
            return binding?.takeIf { it.root === view } ?: bind(view).also { binding = it }
        }
    }

/**
 * Runs [action] with the value only the first time the event is handled.
 */
fun <T> OneShot<T>.handleEvent(action: (T) -> Unit) {
    // compareAndSet flips consumed from false to true in one atomic step, so when two callers
    // race, only the winner runs action.
    if (consumed.compareAndSet(false, true)) action(value)
}

fun View.showSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    // colorRes must be a colour resource id; an already resolved ARGB value passed here would be
    // looked up as an id.
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Opens [target] in place of this activity, bringing an instance already in the task to the top.
 */
fun Activity.launchActivity(target: Class<*>) {
    // CLEAR_TOP with SINGLE_TOP removes the activities above an existing target and hands it the
    // intent through onNewIntent instead of recreating it.
    startActivity(Intent(this, target).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    // Finishing the caller means Back does not return to it.
    finish()
}

/**
 * Opens [target] on top of this activity, with the extras [extras] puts into its Bundle.
 */
fun Activity.startActivityWithExtras(target: Class<*>, extras: Bundle.() -> Unit) {
    // The caller is not finished, so Back returns to it; extras runs on a fresh Bundle, so only
    // what it puts is sent.
    startActivity(Intent(this, target).putExtras(Bundle().apply(extras)))
}

/**
 * Shares the bitmap as an image through the system chooser, in this fragment's lifecycle scope.
 */
fun Fragment.shareBitmap(bitmap: Bitmap, context: Context) {
    // The coroutine belongs to the fragment's lifecycle scope, so it is cancelled if the fragment
    // is destroyed before saving and sharing finish.
    lifecycleScope.launch { saveAndShare(this@shareBitmap, bitmap, context) }
}

/**
 * Sets the first three places of a ranking in bold and every other place in the regular style, so
 * a recycled row loses the bold of its previous place.
 */
fun TextView.styleByPosition(position: Int) {
    // Places are 1-based: position 2 gives BOLD, while 0 or 4 gives NORMAL, so pass the place
    // number, not a list index.
    typeface = Typeface.create(typeface, if (position in 1..3) Typeface.BOLD else Typeface.NORMAL)
}

/**
 * Gives a text button its rounded look, in the colour its layout gives it, the same shape a
 * campaign later colours in.
 */
fun TextView.applyStyle() {
    // Only a plain colour background keeps its colour; any other drawable, or none, ends up
    // transparent.
    val color = (background as? ColorDrawable)?.color ?: Color.TRANSPARENT
    background = GradientDrawable().apply {
        // The radius is in pixels, not dp, so the corners look smaller on denser screens.
        cornerRadius = 10f
        setColor(color)
    }
}
