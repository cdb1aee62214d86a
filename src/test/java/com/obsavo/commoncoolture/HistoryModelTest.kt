/*
 * Checks how UserHistory and TopicHistory turn answer counts into whole-number success rates.
 */
package com.obsavo.commoncoolture

import com.obsavo.commoncoolture.model.TopicHistory
import com.obsavo.commoncoolture.model.UserHistory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's history per category and topic. */
@RunWith(RobolectricTestRunner::class)
class HistoryModelTest {

    private val history = UserHistory("art", "http://127.0.0.1/images/art.png", "Art",
            listOf(TopicHistory("painting", "Painting", 1, 1), TopicHistory("music", "Music", 3, 1)))

    @Test
    fun successRateIsWeightedOverTopicsAndNoneWithoutTopics() {
        assertEquals(100, history.topics[0].successRate())
        // One of three gives 33, because the percentage is truncated rather than rounded.
        assertEquals(33, history.topics[1].successRate())
        assertEquals(50, history.successRate()) // 2 of 4 answers, not the mean of 100 and 33
        // No topics means no answers, so the rate is 0 instead of a division by zero.
        assertEquals(0, history.copy(topics = emptyList()).successRate())
    }
}
