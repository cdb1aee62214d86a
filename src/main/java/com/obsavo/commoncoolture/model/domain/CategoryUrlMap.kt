/*
 * Plain string key and value pair with data-class equality and copy.
 */
package com.obsavo.commoncoolture.model.domain

data class CategoryUrlMap(
    val key: String,
    val value: String
)
