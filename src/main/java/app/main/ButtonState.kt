/*
 * Pairs two mutable integer resource values describing a button's background and color.
 */
package app.main

data class ButtonState(
  var backgroundRes: Int,
  var colorRes: Int
)
