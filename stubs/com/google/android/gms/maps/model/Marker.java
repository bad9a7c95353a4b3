// Stand-in for Google Maps' Marker (play-services-maps): a marker of the stand-in map (MapView); a
// change redraws the map. One info window at a time is open on a map, as on the phone.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

public final class Marker {
    private final List<Marker> map;
    private final View view;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private Object tag;
    private boolean infoWindowShown;

    /** Stand-in only: made by GoogleMap.addMarker, which passes the map's marker list and view. */
    public Marker(MarkerOptions options, List<Marker> map, View view) {
        this.map = map;
        this.view = view;
        if (options.getPosition() == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; view.postInvalidate(); }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; view.postInvalidate(); }
    public String getSnippet() { return snippet; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    /** A null icon is the default marker. */
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; view.postInvalidate(); }

    /** Stand-in only (the phone's Marker has no getter): the icon the map draws, null for the default. */
    public BitmapDescriptor getIcon() { return icon; }

    public void showInfoWindow() {
        for (Marker m : map) m.infoWindowShown = false;
        infoWindowShown = map.contains(this);
        view.postInvalidate();
    }

    public void hideInfoWindow() { infoWindowShown = false; view.postInvalidate(); }
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public void remove() { infoWindowShown = false; map.remove(this); view.postInvalidate(); }
}
