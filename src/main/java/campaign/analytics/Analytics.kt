package campaign.analytics

/**
 * The app's analytics events, one method per event; flush sends the queued events.
 */
interface Analytics {
  fun trackQuestionTimeOut()

  fun trackRegisterSuccess()

  fun trackUserSearch()

  fun trackStartCategoryQuizSuccessful()

  fun trackBackgroundDuringCampaign()

  fun trackLogoutCompleted()

  fun trackStartCategoryQuiz()

  fun trackUnexpandCategoryStats()

  fun trackEndCampaign()

  fun trackRegisterClick()

  fun trackLoginFailure()

  fun trackPageSettled()

  fun trackStartComboQuiz()

  fun trackAppShare()

  fun trackCampaignTap()

  fun trackRankingsTypeChange()

  fun trackTermsClick()

  fun trackCampaignCodeCopied()

  fun trackValidationError()

  fun trackLoginSuccess()

  fun trackCampaignWebsiteClicked()

  fun trackStartComboQuizSuccessful()

  fun trackExpandCategoryStats()

  fun trackForgotPassword()

  fun trackClick()

  fun trackLoginClick()

  fun flush()
}
