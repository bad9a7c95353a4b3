// Stand-in for Google Maps' Circle (play-services-maps): a circle of the stand-in map (MapView); a
// change redraws the map.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

public final class Circle {
    private final List<Circle> map;
    private final View view;
    private final CircleOptions options;
    private LatLng center;
    private double radius;

    /** Stand-in only: made by GoogleMap.addCircle, which passes the map's circle list and view. */
    public Circle(CircleOptions options, List<Circle> map, View view) {
        if (options.getCenter() == null) throw new IllegalArgumentException("center must not be null.");
        this.options = options;
        this.map = map;
        this.view = view;
        center = options.getCenter();
        radius = options.getRadius();
    }

    public LatLng getCenter() { return center; }
    public void setCenter(LatLng center) { this.center = center; view.postInvalidate(); }
    public double getRadius() { return radius; }
    public void setRadius(double meters) { radius = meters; view.postInvalidate(); }
    public int getStrokeColor() { return options.getStrokeColor(); }
    public int getFillColor() { return options.getFillColor(); }
    public float getStrokeWidth() { return options.getStrokeWidth(); }
    public void remove() { map.remove(this); view.postInvalidate(); }
}
