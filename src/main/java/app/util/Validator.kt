/*
 * Checks form input by FieldType and returns it unchanged when it passes. Otherwise it throws
 * ValidationException with a string resource id. Null input fails every check.
 */
package app.util

import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.util.ValidationException
import java.util.regex.Pattern

class Validator {

    private val mailPattern: Pattern = Pattern.compile("^[\\w-\\.]+@([\\w-]+\\.)+[\\w-]{2,}$")

    @Throws(ValidationException::class)
    fun validate(type: FieldType, value: String?): String = when (type) {
        FieldType.NICKNAME -> {
            // Rejects four characters or fewer: abcd throws, abcde passes.
            if (value == null || value.length <= 4) {
                throw ValidationException(R.string.validation_fail_nick_name)
            }
            value
        }
        FieldType.MAIL -> {
            if (value == null || !mailPattern.matcher(value).matches()) {
                throw ValidationException(R.string.validation_fail_mail)
            }
            value
        }
        FieldType.PASSWORD -> {
            // The range is inclusive: 6 and 15 characters pass, 16 fail.
            if (value == null || value.length !in 6..15) {
                throw ValidationException(R.string.validation_fail_password)
            }
            value
        }
        // The half is the first length/2 characters. abc,abc has length 7 and half abc, so it
        // matches, and the whole joined string is returned. An empty string throws.
        FieldType.PASSWORD_MATCH -> {
            // Expects the password and its confirmation joined by a comma, so a password may
            // itself hold commas.
            value
                    ?.takeIf { it.substring(0, it.length / 2).let { half -> it == "$half,$half" } }
                    ?: throw ValidationException(R.string.validation_fail_password_missmatch)
        }
    }
}
