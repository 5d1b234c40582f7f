/*
 * Runnable that launches the billing flow for the helper's pending sku, read when it runs; with no
 * sku set it does nothing.
 */
package c.g.o;

import com.android.billingclient.api.BillingFlowParams;

public final class f_2 implements Runnable {

    public final b helper;

    public f_2(b helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        if (helper.sku != null) {
            helper.a.launchBillingFlow(helper.activity, BillingFlowParams.newBuilder().setSku(helper.sku).build());
        }
    }
}
