// Stand-in for the Google Play Billing Library: util.BillingHelper, its warning log.
package com.android.billingclient.util;

import android.util.Log;

public final class BillingHelper {

    private BillingHelper() {
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
