package com.norvano.family360.dataModels

data class ModelNews(var message: String? = null, var link: String? = null)
