/*
 * Holds one quiz result as read-only values, with data-class equality and copy.
 */
package app.questionnaire

data class QuizResultData(
  val xpWon: Int,
  val xpTotal: Int,
  val image: String?,
  val endMessage: Int,
  val shouldHidePlay: Boolean,
  val webLink: String?,
  val promoCode: String?
)
