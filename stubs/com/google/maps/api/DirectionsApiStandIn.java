// Stand-in for Google's Directions web API (GET .../maps/api/directions/json), served on this machine
// over HTTP: the app's setting R.string.directions_api_url points here, and start(thatUrl) listens on
// its host and port (once per process; a port already taken by another run of this stand-in serves the
// same answers, as nothing is kept between requests). Each answer is computed from the request:
// origin and destination ("lat,lng") are joined by straight segments, the first route north/south
// then east/west, the second (alternatives=true) the other way round, each segment a step whose
// polyline has a point every 50 m at most. Distance is measured along the route; duration assumes
// 50 km/h (mode=walking: 5 km/h); texts follow units (metric/imperial).
package com.google.maps.api;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DirectionsApiStandIn {
    private static HttpServer server;

    private DirectionsApiStandIn() { }

    public static synchronized void start(String settingUrl) throws IOException {
        if (server != null) return;
        URI uri = URI.create(settingUrl);
        try {
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        } catch (BindException taken) {
            return;
        }
        server.createContext(uri.getPath(), DirectionsApiStandIn::answer);
        server.start();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String body;
        LatLng origin = point(query.get("origin")), destination = point(query.get("destination"));
        if (origin == null || destination == null) {
            body = "{\"status\":\"INVALID_REQUEST\",\"routes\":[]}";
        } else {
            boolean walking = "walking".equals(query.get("mode"));
            boolean imperial = "imperial".equals(query.get("units"));
            List<String> routes = new ArrayList<>();
            routes.add(route(origin, new LatLng(destination.latitude, origin.longitude), destination, walking, imperial));
            if ("true".equals(query.get("alternatives")) && origin.latitude != destination.latitude
                    && origin.longitude != destination.longitude) {
                routes.add(route(origin, new LatLng(origin.latitude, destination.longitude), destination, walking, imperial));
            }
            body = "{\"status\":\"OK\",\"routes\":[" + String.join(",", routes) + "]}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static LatLng point(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String route(LatLng origin, LatLng corner, LatLng destination, boolean walking, boolean imperial) {
        double speed = walking ? 5 / 3.6 : 50 / 3.6;
        StringBuilder steps = new StringBuilder();
        List<LatLng> all = new ArrayList<>();
        double total = 0;
        LatLng[] ends = {origin, corner, destination};
        for (int i = 0; i < 2; i++) {
            double metres = distance(ends[i], ends[i + 1]);
            if (metres == 0) continue;
            int parts = (int) Math.ceil(metres / 50);
            List<LatLng> line = new ArrayList<>();
            for (int k = 0; k <= parts; k++) {
                double f = (double) k / parts;
                line.add(new LatLng(ends[i].latitude + f * (ends[i + 1].latitude - ends[i].latitude),
                        ends[i].longitude + f * (ends[i + 1].longitude - ends[i].longitude)));
            }
            all.addAll(all.isEmpty() ? line : line.subList(1, line.size()));
            total += metres;
            if (steps.length() > 0) steps.append(',');
            steps.append("{").append(measures(metres, speed, imperial)).append(",\"start_location\":").append(json(ends[i]))
                    .append(",\"end_location\":").append(json(ends[i + 1])).append(",\"polyline\":{\"points\":")
                    .append(quote(PolyUtil.encode(line))).append("}}");
        }
        if (all.isEmpty()) all.add(origin);
        return "{\"summary\":\"\",\"legs\":[{" + measures(total, speed, imperial) + ",\"start_location\":" + json(origin)
                + ",\"end_location\":" + json(destination) + ",\"steps\":[" + steps + "]}],\"overview_polyline\":{\"points\":"
                + quote(PolyUtil.encode(all)) + "}}";
    }

    private static String measures(double metres, double speed, boolean imperial) {
        long seconds = Math.round(metres / speed);
        String distance = imperial ? String.format(Locale.ROOT, "%.1f mi", metres / 1609.344)
                : String.format(Locale.ROOT, "%.1f km", metres / 1000);
        return "\"distance\":{\"text\":\"" + distance + "\",\"value\":" + Math.round(metres) + "},\"duration\":{\"text\":\""
                + Math.max(1, Math.round(seconds / 60.0)) + " mins\",\"value\":" + seconds + "}";
    }

    private static String json(LatLng p) {
        return String.format(Locale.ROOT, "{\"lat\":%.7f,\"lng\":%.7f}", p.latitude, p.longitude);
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
