// Stand-in for Google Maps' CameraUpdate (play-services-maps): a camera move of the stand-in map,
// in Web Mercator (256 units across the world at zoom 0), as the phone's map computes it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int width, height, padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int width, int height, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition now, int mapWidth, int mapHeight) {
        if (bounds == null) return new CameraPosition(target, Float.isNaN(zoom) ? now.zoom : zoom, now.tilt, now.bearing);
        int w = width > 0 ? width : mapWidth, h = height > 0 ? height : mapHeight;
        if (w <= 0 || h <= 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0."
                    + " Most likely, layout has not yet occured for the map view.");
        }
        double west = GoogleMap.worldX(bounds.southwest.longitude), east = GoogleMap.worldX(bounds.northeast.longitude);
        double north = GoogleMap.worldY(bounds.northeast.latitude), south = GoogleMap.worldY(bounds.southwest.latitude);
        double dx = Math.max(east - west, 1e-9), dy = Math.max(south - north, 1e-9);
        double fit = Math.min(Math.max(w - 2 * padding, 1) / dx, Math.max(h - 2 * padding, 1) / dy);
        float z = (float) Math.max(GoogleMap.MIN_ZOOM, Math.min(GoogleMap.MAX_ZOOM, Math.log(fit) / Math.log(2)));
        LatLng center = new LatLng(GoogleMap.latitude((north + south) / 2), GoogleMap.longitude((west + east) / 2));
        return new CameraPosition(center, z, now.tilt, now.bearing);
    }
}
