/*
 * Because the class is sealed, a when over MessageType can cover Error, Info and None without an
 * else branch.
 */
package com.obsavo.commoncoolture.model

/**
 * Closed set of message kinds; each case is an object, so Java reads it as MessageType.Info.INSTANCE.
 */
sealed class MessageType {
    object Error : MessageType()
    object Info : MessageType()
    object None : MessageType()
}
