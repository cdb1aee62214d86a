/*
 * Closed set of four singleton options, where None stands for no component.
 */
package com.obsavo.commoncoolture.model

sealed class UiComponent {
    object SnackBar: UiComponent()
    object Toast : UiComponent()
    object Dialog : UiComponent()
    object None: UiComponent()
}
