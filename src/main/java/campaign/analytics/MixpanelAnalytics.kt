/*
 * Implements the Analytics interface on top of a MixpanelAPI client passed to the constructor, so
 * callers record events without touching Mixpanel directly. Every tracking method sends one event
 * name with no properties. flush hands off to the client's own flush so that queued events are
 * pushed.
 */
package campaign.analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI

/**
 * Each Analytics method passes one fixed string to mixpanel.track. Keep the strings unchanged when
 * methods are renamed.
 */
class MixpanelAnalytics(private val mixpanel: MixpanelAPI) : Analytics {
  override fun trackQuestionTimeOut() = mixpanel.track("question_time_out")

  override fun trackRegisterSuccess() = mixpanel.track("register_success")

  override fun trackUserSearch() = mixpanel.track("user_search")

  /**
   * Sends the successful-start event name, not the one trackStartCategoryQuiz uses, so the two can
   * be told apart in reports.
   */
  override fun trackCategoryQuestions() = mixpanel.track("start_category_quiz_successful")

  override fun trackBackgroundDuringCampaign() = mixpanel.track("background_during_campaign")

  override fun trackSignOut() = mixpanel.track("logout_completed")

  override fun trackStartCategoryQuiz() = mixpanel.track("start_category_quiz")

  override fun trackUnexpandCategoryStats() = mixpanel.track("unexpand_category_stats")

  /**
   * The method name and the event name differ, so search for the string when tracing this event.
   */
  override fun trackCampaignCompleted() = mixpanel.track("end_campaign")

  override fun trackRegisterClick() = mixpanel.track("register_clicked")

  override fun trackLoginFailure() = mixpanel.track("login_failed")

  /**
   * The event is named after swiping, although the method is named for a page settling.
   */
  override fun trackPageSettled() = mixpanel.track("swipe_campaign")

  override fun trackPlayNow() = mixpanel.track("start_combo_quiz")

  override fun trackShare() = mixpanel.track("app_share")

  override fun trackCampaignTap() = mixpanel.track("start_campaign")

  override fun trackRankTypeSelected() = mixpanel.track("rankings_type_change")

  override fun trackTermsClick() = mixpanel.track("terms_clicked")

  override fun trackCampaignCodeCopied() = mixpanel.track("campaign_code_tap_copied")

  /**
   * Validation errors are reported under the register failure event name.
   */
  override fun trackValidationError() = mixpanel.track("register_failed")

  override fun trackLoginSuccess() = mixpanel.track("login_success")

  override fun trackMerchantClick() = mixpanel.track("campaign_go_to_website_clicked")

  /**
   * Matches the combo start event from trackPlayNow with a successful suffix.
   */
  override fun trackComboQuestions() = mixpanel.track("start_combo_quiz_successful")

  override fun trackExpandCategoryStats() = mixpanel.track("expand_category_stats")

  override fun trackForgotPassword() = mixpanel.track("forgot_password_clicked")

  override fun trackLoginClick() = mixpanel.track("login_clicked")

  override fun trackShowHidePasswordClick() = mixpanel.track("show_hide_password_clicked")

  /**
   * Delegates to MixpanelAPI.flush and adds no event of its own.
   */
  override fun flush() = mixpanel.flush()
}
