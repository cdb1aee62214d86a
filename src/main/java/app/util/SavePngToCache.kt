/*
 * Writes a bitmap as a PNG into an images folder under the app's cache directory and returns that
 * file. PNG is lossless, so the quality value of 100 has no effect.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

fun savePngToCache(bitmap: Bitmap, context: Context): File {
	val file = File(context.cacheDir, "images")

	file.mkdirs()

	val fileOutputStream = FileOutputStream(file.toString() + "/image.png")
	bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
	fileOutputStream.close()

	// Returns the PNG; each call overwrites images/image.png.
	return File(file, "image.png")
}
