package com.norvano.family360.dataModels

/** Which day's history to load: the user, the date and the Room key (userDateId) of those rows. */
data class HistoryId(val uid: String, val date: String, val userDateId: String)
