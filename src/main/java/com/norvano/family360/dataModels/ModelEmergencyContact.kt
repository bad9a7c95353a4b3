package com.norvano.family360.dataModels

/** isEmpty marks the placeholder row that offers to add a contact. */
data class ModelEmergencyContact(
    var name: String? = null,
    var contactNumber: String? = null,
    var uid: String? = null,
    var isEmpty: Boolean = false
)
