package com.norvano.family360.dataModels

data class DataHelpAndSupport(
    val id: Int,
    val code: Int,
    val title: String,
    val message: String,
    val fixed: Boolean,
    val actionText: String
)
