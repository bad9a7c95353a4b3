// Stand-in for the Places SDK's autocomplete screen (declared in the app's manifest): the user types
// a place (field android.R.id.edit) and searches (button android.R.id.button1 or the keyboard's search
// key). It answers RESULT_OK with a Place built from the text: name = the text, id derived from it,
// latLng from Android's Geocoder; RESULT_ERROR with a Status when the geocoder does not find the
// text or fails, or Places was not initialized; RESULT_CANCELED on Back.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.libraries.places.api.Places;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;
    private EditText query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Places.isInitialized()) {
            error(CommonStatusCodes.DEVELOPER_ERROR, "Places must be initialized first.");
            return;
        }
        query = new EditText(this);
        query.setId(android.R.id.edit);
        query.setHint("Search");
        query.setSingleLine();
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener((v, action, event) -> search());
        Button search = new Button(this);
        search.setId(android.R.id.button1);
        search.setText("Search");
        search.setOnClickListener(v -> search());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(query);
        root.addView(search);
        setContentView(root);
    }

    private boolean search() {
        String text = query.getText().toString().trim();
        if (text.isEmpty()) return false;
        Geocoder geocoder = new Geocoder(this);
        if (!Geocoder.isPresent()) {
            answer(text, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(text, 1, new Geocoder.GeocodeListener() {
                @Override public void onGeocode(List<Address> found) {
                    runOnUiThread(() -> answer(text, found.isEmpty() ? null : found.get(0)));
                }
                @Override public void onError(String message) {
                    runOnUiThread(() -> error(CommonStatusCodes.NETWORK_ERROR, message));
                }
            });
        } else {
            try {
                List<Address> found = geocoder.getFromLocationName(text, 1);
                answer(text, found == null || found.isEmpty() ? null : found.get(0));
            } catch (IOException e) {
                error(CommonStatusCodes.NETWORK_ERROR, e.getMessage());
            }
        }
        return true;
    }

    private void answer(String text, Address address) {
        if (address == null) {
            error(CommonStatusCodes.ERROR, "No place found for \"" + text + "\"");
            return;
        }
        List<String> fields = getIntent().getStringArrayListExtra(Autocomplete.FIELDS);
        Intent data = new Intent();
        if (fields.contains("ID")) {
            data.putExtra(Autocomplete.ID, "place-" + Integer.toHexString(text.toLowerCase(Locale.ROOT).hashCode()));
        }
        if (fields.contains("NAME")) data.putExtra(Autocomplete.NAME, text);
        if (fields.contains("LAT_LNG") && address.hasLatitude() && address.hasLongitude()) {
            data.putExtra(Autocomplete.LAT, address.getLatitude()).putExtra(Autocomplete.LNG, address.getLongitude());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    private void error(int code, String message) {
        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.STATUS, code).putExtra(Autocomplete.MESSAGE, message));
        finish();
    }
}
