// Stand-in for Google Play services' "turn on device location" dialog, the resolution of SettingsApi's
// RESOLUTION_REQUIRED (declared in the app's manifest). OK (android.R.id.button1) turns device location on, as
// Play services does, and answers RESULT_OK; Back answers RESULT_CANCELED.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Process;
import android.widget.Button;

public class LocationSettingsCheckerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Turn on device location?");
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).setLocationEnabledForUser(true, Process.myUserHandle());
            setResult(RESULT_OK);
            finish();
        });
        setContentView(ok);
    }
}
