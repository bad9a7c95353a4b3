package com.norvano.family360.dataModels

data class ModelPremiumUser(
    var name: String? = null,
    var imageUrl: String? = null,
    var premium: Boolean = false,
    var uid: String? = null
)
