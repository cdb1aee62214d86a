package app.main

/**
 * A mutable pair of Int values; equality and copy() cover both fields.
 */
data class ButtonState(
  var baackground: Int,
  var textColor: Int
)
