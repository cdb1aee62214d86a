/*
 * Linear layout manager that refuses vertical and horizontal scrolling, so its RecyclerView never
 * scrolls its own items.
 */
package com.obsavo.commoncoolture.util

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun canScrollVertically() = false
    override fun canScrollHorizontally() = false
}
