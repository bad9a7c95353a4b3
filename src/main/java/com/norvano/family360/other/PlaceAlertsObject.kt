package com.norvano.family360.other

/** The members whose arrivals and departures at one place this user wants to see (stored as Gson JSON). */
data class PlaceAlertsObject(val arrivalList: ArrayList<String>, val departureList: ArrayList<String>)
