/*
 * User record with a mutable history list; its no-argument constructor fills empty defaults, with
 * rank starting at 1.
 */
package com.obsavo.commoncoolture.model

data class User(
    val uuid: String,
    val username: String,
    val xp: Int,
    val rank: Int,
    val image: String,
    var history: List<UserHistory>,
) {
    constructor() : this("", "", 0, 1, "", 	emptyList())
}
