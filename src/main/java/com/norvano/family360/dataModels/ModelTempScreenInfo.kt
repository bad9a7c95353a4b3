package com.norvano.family360.dataModels

/** The notice shown by TempScreen; action is "openUrl" (opens link) or "oneTimeInfo". */
data class ModelTempScreenInfo(
    var text: String? = null,
    var subText: String? = null,
    var actionText: String? = null,
    var skippable: Boolean = false,
    var richContent: Boolean = false,
    var action: String? = null,
    var link: String? = null
)
