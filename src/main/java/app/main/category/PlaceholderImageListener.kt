/*
 * Fills every carousel position with the same ic_registration_logo drawable and ignores the
 * position, so each page shows one fixed image.
 */
package app.main.category

import android.widget.ImageView
import com.obsavo.commoncoolture.R
import com.synnapps.carouselview.ImageListener

object PlaceholderImageListener : ImageListener {
    override fun setImageForPosition(position: Int, imageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_registration_logo)
    }
}
