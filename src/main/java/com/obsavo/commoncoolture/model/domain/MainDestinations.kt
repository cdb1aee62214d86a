/*
 * Closed set of navigation targets, where only QuizDest carries data: nullable ids and a
 * campaignUrl that defaults to null.
 */
package com.obsavo.commoncoolture.model.domain

sealed class MainDestinations {
    object MainDest : MainDestinations()
    object AuthDest : MainDestinations()
    data class QuizDest (val categoryId: String?, val campaignId: String?, val campaignUrl: String? = null): MainDestinations()
}
