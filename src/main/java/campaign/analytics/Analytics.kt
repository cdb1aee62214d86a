package campaign.analytics

/**
 * The app's analytics events, one method per event; flush sends the queued events.
 */
interface Analytics {
  fun onTrackerFinished()

  fun trackRegisterSuccess()

  fun logEvent()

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

  fun trackCampaignQuestions()

  fun trackExpandCategoryStats()

  fun trackForgotPassword()

  fun trackClick()

  fun trackLoginClick()

  fun flush()
}
