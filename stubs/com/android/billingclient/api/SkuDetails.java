// Stand-in for Google Play Billing's SkuDetails (com.android.billingclient:billing): the details of
// a product as Google Play answers them (JSON). The code only passes it around; no purchase can be
// made through the stand-in (there is no billing service here), so the app stays unpaid.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        new JSONObject(jsonSkuDetails);
        originalJson = jsonSkuDetails;
    }

    @Override public String toString() { return "SkuDetails: " + originalJson; }
}
