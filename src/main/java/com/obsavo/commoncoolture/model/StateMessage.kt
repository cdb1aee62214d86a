/*
 * Holds one Response; toString shows it through Response's own toString.
 */
package com.obsavo.commoncoolture.model

data class StateMessage(
	val response: Response
) {
	override fun toString(): String {
		return "StateMessage(response=$response)"
	}
}
