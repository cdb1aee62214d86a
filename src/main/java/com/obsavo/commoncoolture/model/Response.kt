package com.obsavo.commoncoolture.model

import app.util.OneShot

data class Response(
  val message: String,
  val uiComponent: UiComponent = UiComponent.None,
  val messageType: MessageType,
  val stringRes: Int?
) {
  override fun toString(): String {
    return "Response(" +
      "message=$message, " +
      "uiComponent=$uiComponent, " +
      "messageType=$messageType, " +
      "stringRes=$stringRes" +
      ")"
  }
}

/**
 * Error and info builders differ only in messageType; both use a snackbar and pass the string resource through
 * as stringRes.
 */
fun buildError(message: String = "No message provided", stringRes: Int? = null): OneShot<Response> =
  OneShot(
    Response(
      message = message,
      uiComponent = UiComponent.SnackBar,
      messageType = MessageType.Error,
      stringRes = stringRes
    )
  )

/**
 * Unlike buildError, message has no default here.
 */
fun buildInfo(message: String, stringRes: Int? = null): OneShot<Response> =
  OneShot(
    Response(
      message = message,
      uiComponent = UiComponent.SnackBar,
      messageType = MessageType.Info,
      stringRes = stringRes
    )
  )
