package com.norvano.family360.dataModels

data class ModelFeature(val action_: String?, val desc: String?, val tag: Int)
