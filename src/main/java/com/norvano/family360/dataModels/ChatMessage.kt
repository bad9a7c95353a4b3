package com.norvano.family360.dataModels

/**
 * One chat message, kept under chats/<owner>/<other>/<refKey> (a copy for each side, or for each
 * member of a circle chat).
 */
data class ChatMessage(
    var text: String? = null,
    var refKey: String? = null,
    var sentFrom: String? = null,
    var sentTo: String? = null,
    var read: Boolean = false,
    var sendingTime: Long? = null,
    var isAGroup: Boolean = false,
    var senderName: String? = null,
    var receiverName: String? = null
) {
    /** The message as a map for a multi-path update. */
    fun convert(): Map<String, Any?> = hashMapOf(
        "text" to text, "refKey" to refKey, "sentFrom" to sentFrom, "sentTo" to sentTo,
        "read" to read, "sendingTime" to sendingTime, "isAGroup" to isAGroup,
        "senderName" to senderName, "receiverName" to receiverName
    )
}
