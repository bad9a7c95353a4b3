// Stand-in for the Places SDK's Place: the place the stand-in autocomplete (AutocompleteActivity)
// built from what the user typed; only the fields asked for are set, the others are null.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field { ID, NAME, LAT_LNG }
    private final String id;
    private final String name;
    private final LatLng latLng;

    public Place(String id, String name, LatLng latLng) { this.id = id; this.name = name; this.latLng = latLng; }
    public String getId() { return id; }
    public String getName() { return name; }
    public LatLng getLatLng() { return latLng; }
    @Override public String toString() { return "Place{id=" + id + ", name=" + name + ", latLng=" + latLng + "}"; }
}
