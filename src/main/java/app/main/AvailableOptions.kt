/*
 * Holds one mutable button appearance for each of four time-range options.
 */
package app.main

data class AvailableOptions(
  var daily: ButtonState,
  var weekly: ButtonState,
  var monthly: ButtonState,
  var allTime: ButtonState
)
