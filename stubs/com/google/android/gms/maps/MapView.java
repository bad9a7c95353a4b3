// Stand-in for Google Maps' MapView (play-services-maps): a plain view (a FrameLayout, so overlays
// can be added) that draws a flat placeholder of its GoogleMap: a solid colour by map type, the
// polylines, circles, the markers (their icon, or a dot) with the open info window's title, and the
// my-location dot. getMapAsync is answered on the main looper once the view is attached to a window.
// A tap clicks the marker under it or the map; a drag pans the camera. The lifecycle calls that the
// phone's MapView needs have nothing to do here.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private static final int[] COLORS = {Color.WHITE, 0xffe8e4d8, 0xff35502f, 0xffd9e5c5, 0xff46603c};
    private final GoogleMap map = new GoogleMap(this);
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private float lastX, lastY;
    private boolean dragging;

    public MapView(Context context) { this(context, null); }
    public MapView(Context context, AttributeSet attrs) { super(context, attrs); setWillNotDraw(false); }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (isAttachedToWindow()) new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        else waiting.add(callback);
    }

    public void onCreate(Bundle savedInstanceState) { }
    public void onStart() { }
    public void onResume() { }
    public void onPause() { }
    public void onStop() { }
    public void onDestroy() { }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        map.feed(true);
        for (OnMapReadyCallback c : waiting) new Handler(Looper.getMainLooper()).post(() -> c.onMapReady(map));
        waiting.clear();
    }

    @Override
    protected void onDetachedFromWindow() { map.feed(false); super.onDetachedFromWindow(); }

    @Override
    protected void onDraw(Canvas canvas) {
        int type = map.getMapType();
        canvas.drawColor(COLORS[type >= 0 && type < COLORS.length ? type : 1]);
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            float[] from = null;
            for (LatLng p : line.getPoints()) {
                float[] to = map.toScreen(p);
                if (from != null) canvas.drawLine(from[0], from[1], to[0], to[1], paint);
                from = to;
            }
        }
        for (Circle c : map.circles) {
            float[] p = map.toScreen(c.getCenter());
            float r = (float) c.getRadius() * map.pixelsPerMeter(c.getCenter().latitude);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(c.getFillColor());
            canvas.drawCircle(p[0], p[1], r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(c.getStrokeColor());
            paint.setStrokeWidth(c.getStrokeWidth());
            canvas.drawCircle(p[0], p[1], r, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * dp);
        for (Marker m : map.markers) {
            float[] p = map.toScreen(m.getPosition());
            Bitmap icon = m.getIcon() == null ? null : m.getIcon().getBitmap();
            float top = p[1] - 8 * dp;
            if (icon != null) {
                top = p[1] - icon.getHeight();
                canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, top, null);
            } else {
                paint.setColor(0xffea4335);
                canvas.drawCircle(p[0], top, 6 * dp, paint);
            }
            if (m.isInfoWindowShown() && m.getTitle() != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(m.getTitle(), p[0] - paint.measureText(m.getTitle()) / 2, top - 8 * dp, paint);
            }
        }
        Location me = map.getMyLocation();
        if (me != null) {
            float[] p = map.toScreen(new LatLng(me.getLatitude(), me.getLongitude()));
            paint.setColor(0xff4285f4);
            canvas.drawCircle(p[0], p[1], 7 * dp, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(e.getX() - lastX, e.getY() - lastY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                dragging = map.gesturesEnabled();
                if (dragging) map.pan(e.getX() - lastX, e.getY() - lastY, false);
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) map.pan(0, 0, true);
                else map.tap(e.getX(), e.getY(), 24 * dp);
                break;
            default:
                return true;
        }
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }
}
