/*
 * Play Billing helper that is also the client's purchase listener. a runs a request at once when
 * connected, otherwise starts a connection through g, which runs it after a successful setup. f_2
 * reads sku to launch a flow, and onPurchasesUpdated reports each returned purchase to
 * PurchaseManager with its signature check result, or the pending sku as failed, then clears sku.
 */
package c.g.o;

import android.app.Activity;

import app.game.PurchaseManager;
import app.game.boot.GameHelper;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.io.IOException;
import java.util.List;

public class b implements PurchasesUpdatedListener {

    public static String base64PublicKey;

    public final Activity activity;
    public final BillingClient a;
    public boolean connected;
    public String sku;

    public b(Activity activity) {
        this.activity = activity;
        this.a = BillingClient.newBuilder(activity).setListener(this).build();
    }

    public void a(Runnable request) {
        if (connected) {
            request.run();
        } else {
            a.startConnection(new g(this, request));
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                boolean verified;
                try {
                    verified = GameHelper.verifyPurchase(base64PublicKey, purchase.getOriginalJson(), purchase.getSignature());
                } catch (IOException e) {
                    // A check that throws counts as unverified, so the purchase is still reported.
                    verified = false;
                }
                PurchaseManager.getInstance().onPurchaseResult(purchase.getSku(), verified);
            }
        } else {
            // A non-OK result or a missing list is reported against the pending sku, which is null
            // if none was set.
            PurchaseManager.getInstance().onPurchaseResult(sku, false);
        }
        sku = null;
    }
}
