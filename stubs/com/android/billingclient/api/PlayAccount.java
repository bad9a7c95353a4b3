// Part of the Google Play Billing stand-in (see Billing.kt): the Google Play account of this device,
// with its purchases and whether Play's payment sheet can take its payment. Nothing in the app can
// change canPay (package-private, never set here): only test code in this package can.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

final class PlayAccount {
    static boolean canPay = false;
    static final List<Purchase> purchases = new ArrayList<>();

    private PlayAccount() {
    }
}
