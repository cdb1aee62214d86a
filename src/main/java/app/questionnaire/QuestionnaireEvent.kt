/*
 * Defines the questionnaire's state events for loading questions, updating user history, loading a
 * campaign and marking a campaign done. Each supplies a fixed key, an error text and a readable
 * toString built from its fields. The key does not include those fields, so two events of the same
 * kind share a key.
 */
package app.questionnaire

import app.state.StateEvent
import com.obsavo.commoncoolture.model.Answer

sealed class QuestionnaireEvent : StateEvent {

    data class GetQuestionsEvent(
            val categoryId: String?
    ) : QuestionnaireEvent() {

        override fun getKey() = "GetQuestions"

        override fun isActive() = true

        override fun getInfo() = "Error while trying to retrieve questions from remote source."

        /**
         * Replaces the data class toString with the same fields, labelled by the key name.
         */
        override fun toString() = "GetQuestions(categoryId=$categoryId)"
    }

    data class UpdateUserHistoryEvent(
            val answer: Answer?,
            val questionId: String,
            val campaignId: String?
    ) : QuestionnaireEvent() {

        override fun getKey() = "UpdateUserHistory"

        override fun isActive() = true

        override fun getInfo() = "Error while trying to update user history."

        override fun toString() = "UpdateUserHistory(answer=$answer, questionId=$questionId, campaignId=$campaignId)"
    }

    data class GetCampaignEvent(
            val campaignId: String
    ) : QuestionnaireEvent() {

        override fun getKey() = "GetCampaign"

        override fun isActive() = true

        override fun getInfo() = "Error while trying to retrieve campaign from remote source."

        override fun toString() = "GetCampaign(campaignId=$campaignId)"
    }

    data class CampaignHistoryEvent(
            val campaignId: String
    ) : QuestionnaireEvent() {

        override fun getKey() = "CampaignHistory"

        /**
         * Only this event reports itself as inactive, while the other three return true.
         */
        override fun isActive() = false

        override fun getInfo() = "Error while trying to mark campaign as done."

        override fun toString() = "CampaignHistory(campaignId=$campaignId)"
    }
}
