// Stand-in for Google Play services' GooglePlayServicesUtil (play-services-base), as SmartLocation
// calls it: the stand-in Google Play services in stubs/ are part of this build, so they are available.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() { }
    public static int isGooglePlayServicesAvailable(Context context) { return ConnectionResult.SUCCESS; }
}
