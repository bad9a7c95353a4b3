// Stand-in for Google Maps' UiSettings (play-services-maps): with gestures off the stand-in map
// (MapView) does not pan on a drag; zoom controls are kept but not drawn.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled;
    private boolean allGesturesEnabled = true;

    UiSettings() { }
    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
    public boolean isAllGesturesEnabled() { return allGesturesEnabled; }
    public void setAllGesturesEnabled(boolean enabled) { allGesturesEnabled = enabled; }
}
