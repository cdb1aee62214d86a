package dialog.message

import android.widget.TextView
import d.a.a.e

class DialogMessage(
    val dialog: e,
    val messageTextView: TextView
) {
  /**
   * Starts false, and nothing in this class changes it, so owners must set it.
   */
  var visible = false
}
