/*
 * Grid layout manager whose RecyclerView cannot scroll in either direction, since both scroll
 * checks return false.
 */
package com.obsavo.commoncoolture.util

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class CustomGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context,
    spanCount
) {

    override fun canScrollVertically() = false
    override fun canScrollHorizontally() = false
}
