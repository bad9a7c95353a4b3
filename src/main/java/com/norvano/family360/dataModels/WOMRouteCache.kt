package com.norvano.family360.dataModels

/** The encoded route polylines of a "watch over me" trip and its expected arrival time (millis). */
data class WOMRouteCache(var routes: List<String> = listOf(), var etaTimeStamp: Long = 0)
