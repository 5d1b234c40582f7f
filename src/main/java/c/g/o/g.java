/*
 * Connection listener given to startConnection by b.a: a successful setup marks the helper
 * connected and runs the waiting request; a disconnect clears the flag, so the next b.a call
 * connects again.
 */
package c.g.o;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class g implements BillingClientStateListener {

    public final b helper;
    public final Runnable request;

    public g(b helper, Runnable request) {
        this.helper = helper;
        this.request = request;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any other setup result drops the request unrun and leaves connected unchanged.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            helper.connected = true;
            request.run();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        helper.connected = false;
    }
}
