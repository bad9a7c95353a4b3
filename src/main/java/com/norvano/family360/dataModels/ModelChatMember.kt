package com.norvano.family360.dataModels

/** A row of the conversations list: a member or a circle (isAGroup) with its last message. */
data class ModelChatMember(
    var membername: String? = null,
    var memberUid: String? = null,
    var imageUrl: String? = null,
    var lastMessage: String? = null,
    var lastCompleteMessage: ChatMessage? = null,
    var unreadMessages: Int = 0,
    var isAGroup: Boolean = false
)
