// Stand-in for Google Play services' DetectedActivity (play-services-location): one activity the
// stand-in detector (ActivityRecognition.detect) reports, with its confidence (0-100). It has the
// (versionCode, type, confidence) constructor and getVersionCode that SmartLocation's ActivityStore calls.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public class DetectedActivity implements Parcelable {
    public static final int IN_VEHICLE = 0;
    public static final int ON_BICYCLE = 1;
    public static final int ON_FOOT = 2;
    public static final int STILL = 3;
    public static final int UNKNOWN = 4;
    public static final int TILTING = 5;
    public static final int WALKING = 7;
    public static final int RUNNING = 8;
    private static final String[] NAMES =
            {"IN_VEHICLE", "ON_BICYCLE", "ON_FOOT", "STILL", "UNKNOWN", "TILTING", "6", "WALKING", "RUNNING"};

    private final int versionCode;
    private final int type;
    private final int confidence;

    public DetectedActivity(int type, int confidence) { this(1, type, confidence); }

    public DetectedActivity(int versionCode, int type, int confidence) {
        this.versionCode = versionCode;
        this.type = type;
        this.confidence = confidence;
    }

    public int getType() { return type; }
    public int getConfidence() { return confidence; }
    public int getVersionCode() { return versionCode; }

    @Override
    public String toString() {
        String name = type >= 0 && type < NAMES.length ? NAMES[type] : Integer.toString(type);
        return "DetectedActivity [type=" + name + ", confidence=" + confidence + "]";
    }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(versionCode);
        out.writeInt(type);
        out.writeInt(confidence);
    }

    public static final Creator<DetectedActivity> CREATOR = new Creator<DetectedActivity>() {
        @Override public DetectedActivity createFromParcel(Parcel in) {
            return new DetectedActivity(in.readInt(), in.readInt(), in.readInt());
        }
        @Override public DetectedActivity[] newArray(int size) { return new DetectedActivity[size]; }
    };
}
