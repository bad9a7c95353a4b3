package com.norvano.family360.dataModels

/** A position kept as Gson JSON: l latitude, m longitude. */
data class ModelLatLng(var l: Double = 0.0, var m: Double = 0.0)
