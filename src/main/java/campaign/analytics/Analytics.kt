/*
 * Declares the tracking calls the app makes. None takes arguments, so each event carries only what
 * an implementation attaches. The carousel listeners call methods with the same names,
 * trackCampaignTap and trackPageSettled, on the view model's tracking service; trackPageSettled
 * fires when a drag begins.
 */
package campaign.analytics

/**
 * The app's analytics events, one method per event; flush sends the queued events.
 */
interface Analytics {
  fun trackQuestionTimeOut()

  fun trackRegisterSuccess()

  fun trackUserSearch()

  fun trackCategoryQuestions()

  fun trackBackgroundDuringCampaign()

  fun trackSignOut()

  fun trackStartCategoryQuiz()

  fun trackUnexpandCategoryStats()

  fun trackCampaignCompleted()

  fun trackRegisterClick()

  fun trackLoginFailure()

  fun trackPageSettled()

  fun trackPlayNow()

  fun trackShare()

  fun trackCampaignTap()

  fun trackRankTypeSelected()

  fun trackTermsClick()

  fun trackCampaignCodeCopied()

  fun trackValidationError()

  fun trackLoginSuccess()

  fun trackMerchantClick()

  fun trackComboQuestions()

  fun trackExpandCategoryStats()

  fun trackForgotPassword()

  fun trackLoginClick()

  fun trackShowHidePasswordClick()

  fun flush()
}
