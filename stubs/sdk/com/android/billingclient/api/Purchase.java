// Stand-in for the Google Play Billing Library: api.Purchase. It carries no signature, so it never passes a purchase
// signature check.
package com.android.billingclient.api;

public final class Purchase {

    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getOriginalJson() {
        // Holds only productId; the library's JSON also carries fields such as purchaseToken and
        // purchaseState.
        return "{\"productId\":\"" + sku + "\"}";
    }

    public String getSignature() {
        return "";
    }
}
