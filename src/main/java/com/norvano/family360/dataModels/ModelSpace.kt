package com.norvano.family360.dataModels

/**
 * One entry of a circle's shared feed (circleSpaces/<uid>). spaceType tells what it is: 0 shopping
 * list, 2 message, 3 realtime tracking, 4 public transport, 5 place, 8 watch over me, 9 I am safe,
 * 11 arrival, 12 departure. updateTimeStamp is {"updateTimeStamp": ServerValue.TIMESTAMP}.
 */
data class ModelSpace(
    var userName: String? = null,
    var userImageUrl: String? = null,
    var data: String? = null,
    var updateTimeStamp: HashMap<String, Any>? = null,
    var uid: String? = null,
    var wildCardId: String? = null,
    var spaceType: Int = 0
)
