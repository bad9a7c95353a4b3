package com.norvano.family360.dataModels

/** One item of a shopping list. */
data class ModelList(
    var addedBy: String? = null,
    var addedByUid: String? = null,
    var itemName: String? = null,
    var itemDone: Boolean = false,
    var itemDoneBy: String? = null
)
