/*
 * Pairs a MaterialDialog with its message TextView and a mutable visible flag that starts false.
 */
package dialog.message

import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog

class DialogMessage(
    val dialog: MaterialDialog,
    val messageTextView: TextView
) {
  var visible = false
}
