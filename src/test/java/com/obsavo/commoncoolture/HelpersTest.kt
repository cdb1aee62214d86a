/*
 * Checks three helpers with one example each: StringHelper's concatenation and scaling, what zaj
 * keeps after eleven puts, and when WidthChangeListener calls back.
 */
package com.obsavo.commoncoolture

import android.graphics.drawable.ColorDrawable
import android.view.View
import app.text.StringHelper
import com.google.android.gms.internal.base.zaj
import dialog.layout.WidthChangeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The helpers nothing calls yet do what their comments say. */
@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @Test
    fun helpersDoWhatTheirCommentsSay() {
        assertEquals("x1y2", StringHelper.concatMixed("x", 1, "y", 2))
        assertEquals(11, StringHelper.scaleIntWithOffset(7, 3, 2, 1))

        val cache = zaj()
        for (key in 0..10) cache.put(key, ColorDrawable(key))
        // After eleven puts with keys 0 to 10, the earliest key is gone and the latest is kept.
        assertNull(cache.get(0))
        assertNotNull(cache.get(10))

        val view = View(RuntimeEnvironment.getApplication())
        var calls = 0
        val listener = WidthChangeListener(view) { calls++ }
        listener.onGlobalLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY))
        listener.onGlobalLayout()
        listener.onGlobalLayout()
        // Three layout passes around one measure to 100 by 50 must give exactly one callback;
        // passes without a size change do not report.
        assertEquals(1, calls)
    }
}
