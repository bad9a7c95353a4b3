package com.norvano.family360.dataModels

/**
 * A "watch over me" trip in its stored short form: a and b are the two ends as ModelLatLng JSON,
 * c the message, d {"t": timestamp}.
 */
data class ModelWOM(
    var a: String? = null,
    var b: String? = null,
    var c: String? = null,
    var d: HashMap<String, Any>? = null
)
