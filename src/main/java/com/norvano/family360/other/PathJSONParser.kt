package com.norvano.family360.other

import com.google.maps.android.PolyUtil
import org.json.JSONObject

/** Turns a Directions API answer into its routes, each a list of points with "lat" and "lng". */
class PathJSONParser {
    fun parse(json: JSONObject): List<List<HashMap<String, String>>> {
        val routes = ArrayList<List<HashMap<String, String>>>()
        val jRoutes = json.getJSONArray("routes")
        for (i in 0 until jRoutes.length()) {
            val path = ArrayList<HashMap<String, String>>()
            val legs = jRoutes.getJSONObject(i).getJSONArray("legs")
            for (j in 0 until legs.length()) {
                val steps = legs.getJSONObject(j).getJSONArray("steps")
                for (k in 0 until steps.length()) {
                    val points = steps.getJSONObject(k).getJSONObject("polyline").getString("points")
                    for (point in PolyUtil.decode(points)) {
                        path.add(hashMapOf("lat" to point.latitude.toString(), "lng" to point.longitude.toString()))
                    }
                }
            }
            routes.add(path)
        }
        return routes
    }
}
