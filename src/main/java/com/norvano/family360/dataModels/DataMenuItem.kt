package com.norvano.family360.dataModels

data class DataMenuItem(val title: String, val code: Int)
