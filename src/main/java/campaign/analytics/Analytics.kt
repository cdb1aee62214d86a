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

  fun trackRegisterClicked()

  fun trackLoginFailed()

  fun trackSwipeCampaign()

  fun trackStartComboQuiz()

  fun trackAppShare()

  fun trackStartCampaign()

  fun trackRankingsTypeChange()

  fun trackTermsClicked()

  fun trackCampaignCodeCopied()

  fun trackRegisterFailed()

  fun trackLoginSuccess()

  fun trackCampaignWebsiteClicked()

  fun trackStartComboQuizSuccessful()

  fun trackExpandCategoryStats()

  fun trackForgotPasswordClicked()

  fun trackLoginClicked()

  fun trackShowHidePasswordClicked()

  fun flush()
}
