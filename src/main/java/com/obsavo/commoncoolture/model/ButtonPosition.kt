/*
 * Names are compared as strings with Campaign.buttonPosition, so renaming a constant changes which
 * stored values match.
 */
package com.obsavo.commoncoolture.model

/**
 * Corners of the carousel the play button can be pinned to; any other value means top left.
 */
enum class ButtonPosition {
  bottomLeft,
  bottomRight,
  topRight
}
