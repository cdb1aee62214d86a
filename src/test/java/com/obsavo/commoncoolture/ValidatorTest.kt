/*
 * Exercises Validator through the single helper failure, which turns each call into the message
 * resource id carried by the thrown ValidationException, or null for a pass. A pass also asserts
 * that the value comes back unchanged. Each test pins the accepted and rejected edges of one
 * FieldType, null included.
 */
package com.obsavo.commoncoolture

import app.util.FieldType
import app.util.Validator
import com.obsavo.commoncoolture.util.ValidationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The register form's field rules at their edges, and the message resource each failure carries. */
class ValidatorTest {

    private val validator = Validator()

    /** The message resource the value fails with, or null when it passes and comes back unchanged. */
    private fun failure(type: FieldType, value: String?): Int? = try {
        // Only ValidationException is caught; any other exception fails the test.
        assertEquals(value, validator.validate(type, value))
        null
    } catch (e: ValidationException) {
        e.code
    }

    @Test
    fun nicknameNeedsFiveCharacters() {
        assertNull(failure(FieldType.NICKNAME, "abcde"))
        assertEquals(R.string.validation_fail_nick_name, failure(FieldType.NICKNAME, "abcd"))
        assertEquals(R.string.validation_fail_nick_name, failure(FieldType.NICKNAME, null))
    }

    @Test
    fun mailNeedsNameAtDomainWithAnEndingOfTwoLettersOrMore() {
        assertNull(failure(FieldType.MAIL, "jo.ann-b_1@mail.example.de"))
        assertNull(failure(FieldType.MAIL, "jo@quiz.museum"))
        // Rejected cases: a one-letter ending, no dot after the at sign, no at sign, and a space
        // in the name.
        for (bad in listOf("jo@quiz.d", "jo@localhost", "jo.quiz.de", "jo ann@quiz.de", null)) {
            // The bad value is the assertion message, naming the case that failed.
            assertEquals(bad, R.string.validation_fail_mail, failure(FieldType.MAIL, bad))
        }
    }

    @Test
    fun passwordNeedsSixToFifteenCharacters() {
        assertNull(failure(FieldType.PASSWORD, "123456"))
        assertNull(failure(FieldType.PASSWORD, "123456789012345"))
        for (bad in listOf("12345", "1234567890123456", null)) {
            assertEquals(bad, R.string.validation_fail_password, failure(FieldType.PASSWORD, bad))
        }
    }

    @Test
    fun repeatedPasswordMustMatchThePasswordItIsJoinedTo() {
        // PASSWORD_MATCH takes both passwords joined by a comma; a lone value counts as a
        // mismatch.
        assertNull(failure(FieldType.PASSWORD_MATCH, "secret1,secret1"))
        for (bad in listOf("secret1,secret2", "secret1", null)) {
            assertEquals(bad, R.string.validation_fail_password_missmatch, failure(FieldType.PASSWORD_MATCH, bad))
        }
    }
}
