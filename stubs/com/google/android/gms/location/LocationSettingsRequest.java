// Stand-in for Google Play services' LocationSettingsRequest (play-services-location): the location
// requests whose needs the stand-in SettingsApi checks against Android's location settings.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public final class LocationSettingsRequest {
    final List<LocationRequest> requests;

    private LocationSettingsRequest(List<LocationRequest> requests) { this.requests = requests; }

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();

        public Builder addLocationRequest(LocationRequest request) { requests.add(request); return this; }

        /** Only shapes the phone's dialog; the stand-in opens the location settings page instead. */
        public Builder setAlwaysShow(boolean show) { return this; }

        public LocationSettingsRequest build() { return new LocationSettingsRequest(new ArrayList<>(requests)); }
    }
}
