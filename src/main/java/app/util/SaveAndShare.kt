/*
 * Shares a bitmap. saveForSharing stores it and yields a Uri, which goes into an ACTION_SEND
 * intent both as data and as EXTRA_STREAM, with the MIME type looked up from the content resolver.
 * The user then picks the target app from a chooser titled with choose_an_app.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import app.core.saveForSharing
import com.obsavo.commoncoolture.R

suspend fun saveAndShare(fragment: Fragment, bitmap: Bitmap, context: Context) {
    // Nothing is shared when saveForSharing returns null.
    saveForSharing(bitmap, context)?.run {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            // Lets the chosen app read the content URI without holding its own permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(this@run, context.contentResolver.getType(this@run))
            putExtra(Intent.EXTRA_STREAM, this@run)
        }
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.choose_an_app)))
    }
}
