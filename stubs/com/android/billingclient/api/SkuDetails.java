// Stand-in for Google Play Billing's SkuDetails (com.android.billingclient:billing): the details of
// a product as Google Play answers them (its JSON: productId, type, price, original_price, title,
// description). BillingClient.querySkuDetailsAsync answers them from the Play catalogue it is given.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        json = new JSONObject(jsonSkuDetails);
        originalJson = jsonSkuDetails;
    }

    public String getSku() { return json.optString("productId"); }
    public String getType() { return json.optString("type"); }
    public String getPrice() { return json.optString("price"); }
    /** The price without an introductory offer: the price itself when there is none. */
    public String getOriginalPrice() { return json.optString("original_price", getPrice()); }
    public String getTitle() { return json.optString("title"); }
    public String getDescription() { return json.optString("description"); }
    public String getOriginalJson() { return originalJson; }

    @Override public String toString() { return "SkuDetails: " + originalJson; }
}
