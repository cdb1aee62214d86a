/*
 * Lists the input kinds that Validator.validate handles, one branch each.
 */
package app.util

enum class FieldType {
    NICKNAME,
    MAIL,
    PASSWORD,
    PASSWORD_MATCH
}
