// Stand-in for the Places SDK's AutocompleteActivityMode (both show the same stand-in screen).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }
