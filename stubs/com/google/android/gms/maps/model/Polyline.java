// Stand-in for Google Maps' Polyline (play-services-maps): a line of the stand-in map (MapView).
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> map;
    private final View view;
    private final PolylineOptions options;
    private final List<LatLng> points;

    /** Stand-in only: made by GoogleMap.addPolyline, which passes the map's line list and view. */
    public Polyline(PolylineOptions options, List<Polyline> map, View view) {
        this.options = options;
        this.map = map;
        this.view = view;
        points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public int getColor() { return options.getColor(); }
    public float getWidth() { return options.getWidth(); }
    public void remove() { map.remove(this); view.postInvalidate(); }
}
