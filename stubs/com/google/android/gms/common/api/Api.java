// Stand-in for Google Play services' Api (play-services-base): names one service of the stand-in
// Google Play services in stubs/ that a GoogleApiClient is built with; O is the type of its options.
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
