package com.norvano.family360.dataModels

data class DataCirclesListItem(val circleName: String, val circleId: String, val selectedByUser: Boolean)
