/*
 * Exception carrying only an integer code, with no message or cause.
 */
package com.obsavo.commoncoolture.util

class ValidationException(val code: Int) : Exception()
