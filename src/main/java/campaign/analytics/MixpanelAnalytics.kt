package campaign.analytics

import d.i.a.c.r

/**
 * Each Analytics method passes one fixed string to mixpanel.n. Keep the strings unchanged when
 * methods are renamed.
 */
class MixpanelAnalytics(private val mixpanel: r) : Analytics {
  override fun trackQuestionTimeOut() = mixpanel.n("question_time_out")

  override fun trackRegisterSuccess() = mixpanel.n("register_success")

  override fun trackUserSearch() = mixpanel.n("user_search")

  override fun trackStartCategoryQuizSuccessful() = mixpanel.n("start_category_quiz_successful")

  override fun trackBackgroundDuringCampaign() = mixpanel.n("background_during_campaign")

  override fun trackLogoutCompleted() = mixpanel.n("logout_completed")

  override fun trackStartCategoryQuiz() = mixpanel.n("start_category_quiz")

  override fun trackUnexpandCategoryStats() = mixpanel.n("unexpand_category_stats")

  override fun trackEndCampaign() = mixpanel.n("end_campaign")

  override fun trackRegisterClicked() = mixpanel.n("register_clicked")

  override fun trackLoginFailed() = mixpanel.n("login_failed")

  override fun trackSwipeCampaign() = mixpanel.n("swipe_campaign")

  override fun trackStartComboQuiz() = mixpanel.n("start_combo_quiz")

  override fun trackAppShare() = mixpanel.n("app_share")

  override fun trackStartCampaign() = mixpanel.n("start_campaign")

  override fun trackRankingsTypeChange() = mixpanel.n("rankings_type_change")

  override fun trackTermsClicked() = mixpanel.n("terms_clicked")

  /**
   * The string adds "tap", so it does not follow the method name.
   */
  override fun trackCampaignCodeCopied() = mixpanel.n("campaign_code_tap_copied")

  override fun trackRegisterFailed() = mixpanel.n("register_failed")

  override fun trackLoginSuccess() = mixpanel.n("login_success")

  /**
   * The string says go_to_website, which differs from the method name.
   */
  override fun trackCampaignWebsiteClicked() = mixpanel.n("campaign_go_to_website_clicked")

  override fun trackStartComboQuizSuccessful() = mixpanel.n("start_combo_quiz_successful")

  override fun trackExpandCategoryStats() = mixpanel.n("expand_category_stats")

  override fun trackForgotPasswordClicked() = mixpanel.n("forgot_password_clicked")

  override fun trackLoginClicked() = mixpanel.n("login_clicked")

  override fun trackShowHidePasswordClicked() = mixpanel.n("show_hide_password_clicked")
}
