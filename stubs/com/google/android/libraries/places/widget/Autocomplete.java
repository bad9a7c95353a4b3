// Stand-in for the Places SDK's Autocomplete: the intent opens the stand-in AutocompleteActivity,
// whose answer (a Place, or a Status with RESULT_ERROR) is read back from the result intent.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    static final String FIELDS = "places.fields", ID = "places.id", NAME = "places.name", LAT = "places.lat", LNG = "places.lng";
    static final String STATUS = "places.status", MESSAGE = "places.statusMessage";

    private Autocomplete() { }

    public static Place getPlaceFromIntent(Intent data) {
        LatLng latLng = data.hasExtra(LAT) ? new LatLng(data.getDoubleExtra(LAT, 0), data.getDoubleExtra(LNG, 0)) : null;
        return new Place(data.getStringExtra(ID), data.getStringExtra(NAME), latLng);
    }

    public static Status getStatusFromIntent(Intent data) {
        return new Status(data.getIntExtra(STATUS, 0), data.getStringExtra(MESSAGE));
    }

    public static class IntentBuilder {
        private final ArrayList<String> fields = new ArrayList<>();

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            for (Place.Field f : fields) this.fields.add(f.name());
        }
        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class).putStringArrayListExtra(FIELDS, fields);
        }
    }
}
