// Stand-in for Google Maps' GoogleMap (play-services-maps): the state of one stand-in map (MapView)
// that draws it: markers, circles, polylines, camera, map type and style, my-location layer (fed by
// the stand-in fused location provider, so by Android's LocationManager) and the listeners, which are
// called on the main looper after a camera change, a tap or a drag of the view. getMarkers(),
// getCircles() and getPolylines() are the stand-in's own, for tests to read what the app put on it.
// The traffic flag is kept; the placeholder draws no traffic.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_HYBRID = 4;
    static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    final List<Marker> markers = new CopyOnWriteArrayList<>();
    final List<Circle> circles = new CopyOnWriteArrayList<>();
    final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions style;
    private boolean myLocationEnabled, buildingsEnabled = true, indoorEnabled = true, feeding;
    private Location myLocation;
    private boolean trafficEnabled;
    private OnCameraMoveListener onCameraMove;
    private OnCameraIdleListener onCameraIdle;
    private OnMapClickListener onMapClick;
    private OnMarkerClickListener onMarkerClick;
    private OnMyLocationChangeListener onMyLocationChange;
    private final LocationCallback myLocationFeed = new LocationCallback() {
        @Override public void onLocationResult(LocationResult result) { setMyLocation(result.getLastLocation()); }
    };

    GoogleMap(MapView view) { this.view = view; }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options, markers, view);
        markers.add(m);
        view.postInvalidate();
        return m;
    }

    public Circle addCircle(CircleOptions options) {
        Circle c = new Circle(options, circles, view);
        circles.add(c);
        view.postInvalidate();
        return c;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(options, polylines, view);
        polylines.add(p);
        view.postInvalidate();
        return p;
    }

    public void clear() {
        for (Marker m : markers) m.remove();
        circles.clear();
        polylines.clear();
        view.postInvalidate();
    }

    /** The placeholder as the view draws it now, handed over on the main looper. */
    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        main.post(() -> callback.onSnapshotReady(bitmap));
    }

    public List<Marker> getMarkers() { return Collections.unmodifiableList(markers); }
    public List<Circle> getCircles() { return Collections.unmodifiableList(circles); }
    public List<Polyline> getPolylines() { return Collections.unmodifiableList(polylines); }
    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, view.getWidth(), view.getHeight());
        cameraMoved();
    }

    /** The placeholder has no animation: the camera is there at once, the listeners follow. */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; view.postInvalidate(); }
    public boolean isTrafficEnabled() { return trafficEnabled; }
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }

    /** False when the style is no JSON array, as the phone's map refuses it. */
    public boolean setMapStyle(MapStyleOptions style) {
        try {
            if (style != null) new JSONArray(style.getJson());
        } catch (JSONException e) {
            return false;
        }
        this.style = style;
        return true;
    }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    /** Needs a location permission (SecurityException otherwise, as on the phone). */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
                }
        myLocationEnabled = enabled;
        feed(view.isAttachedToWindow());
    }

    /** The last fix of the my-location layer, null while it is off or has none. */
    public Location getMyLocation() { return myLocationEnabled ? myLocation : null; }

    public boolean isBuildingsEnabled() { return buildingsEnabled; }
    public void setBuildingsEnabled(boolean enabled) { buildingsEnabled = enabled; }
    public boolean isIndoorEnabled() { return indoorEnabled; }
    public void setIndoorEnabled(boolean enabled) { indoorEnabled = enabled; }
    public UiSettings getUiSettings() { return uiSettings; }
    public void setOnCameraMoveListener(OnCameraMoveListener l) { onCameraMove = l; }
    public void setOnCameraIdleListener(OnCameraIdleListener l) { onCameraIdle = l; }
    public void setOnMapClickListener(OnMapClickListener l) { onMapClick = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { onMarkerClick = l; }
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) { onMyLocationChange = l; }

    // ---- the stand-in's own workings, used by MapView ----

    void feed(boolean attached) {
        boolean on = attached && myLocationEnabled;
        if (on == feeding) return;
        feeding = on;
        if (on) {
            LocationServices.getFusedLocationProviderClient(view.getContext()).getLastLocation()
                    .addOnSuccessListener(l -> { if (myLocation == null && l != null) setMyLocation(l); });
            LocationServices.getFusedLocationProviderClient(view.getContext()).requestLocationUpdates(
                    LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(1000),
                    myLocationFeed, Looper.getMainLooper());
        } else {
            LocationServices.getFusedLocationProviderClient(view.getContext()).removeLocationUpdates(myLocationFeed);
        }
    }

    private void setMyLocation(Location l) {
        myLocation = l;
        view.postInvalidate();
        if (onMyLocationChange != null) onMyLocationChange.onMyLocationChange(l);
    }

    /** A drag of the view by (dx, dy) px; idle is reported when the finger lifts (end true). */
    void pan(float dx, float dy, boolean end) {
        if (dx != 0 || dy != 0) {
            double s = Math.pow(2, camera.zoom);
            LatLng t = new LatLng(latitude(worldY(camera.target.latitude) - dy / s), longitude(worldX(camera.target.longitude) - dx / s));
            camera = new CameraPosition(t, camera.zoom, camera.tilt, camera.bearing);
            view.invalidate();
            if (onCameraMove != null) onCameraMove.onCameraMove();
        }
        if (end && onCameraIdle != null) onCameraIdle.onCameraIdle();
    }

    /** A tap at (x, y) px: the marker under it (onMarkerClick, else its info window opens and the camera centres on it), else the map. */
    void tap(float x, float y, float reach) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            float[] p = toScreen(m.getPosition());
            if (Math.hypot(p[0] - x, p[1] - y) <= reach) {
                if (onMarkerClick == null || !onMarkerClick.onMarkerClick(m)) {
                    m.showInfoWindow();
                    moveCamera(CameraUpdateFactory.newLatLngZoom(m.getPosition(), camera.zoom));
                }
                return;
            }
        }
        for (Marker m : markers) m.hideInfoWindow();
        if (onMapClick != null) onMapClick.onMapClick(fromScreen(x, y));
    }

    private void cameraMoved() {
        view.postInvalidate();
        main.post(() -> {
            if (onCameraMove != null) onCameraMove.onCameraMove();
            if (onCameraIdle != null) onCameraIdle.onCameraIdle();
        });
    }

    float[] toScreen(LatLng p) {
        double s = Math.pow(2, camera.zoom);
        return new float[]{
                (float) ((worldX(p.longitude) - worldX(camera.target.longitude)) * s + view.getWidth() / 2.0),
                (float) ((worldY(p.latitude) - worldY(camera.target.latitude)) * s + view.getHeight() / 2.0)};
    }

    LatLng fromScreen(float x, float y) {
        double s = Math.pow(2, camera.zoom);
        return new LatLng(latitude(worldY(camera.target.latitude) + (y - view.getHeight() / 2.0) / s),
                longitude(worldX(camera.target.longitude) + (x - view.getWidth() / 2.0) / s));
    }

    /** Pixels per metre at a latitude for the current zoom. */
    float pixelsPerMeter(double latitude) {
        return (float) (Math.pow(2, camera.zoom) * 256 / (40_075_016.686 * Math.cos(Math.toRadians(latitude))));
    }
    boolean gesturesEnabled() { return uiSettings.isAllGesturesEnabled(); }
    static double worldX(double longitude) { return (longitude + 180) / 360 * 256; }

    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05113, Math.min(85.05113, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256;
    }

    static double longitude(double worldX) { return worldX / 256 * 360 - 180; }
    static double latitude(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / 256))));
    }
}
