/*
 * Callback taking a product id and whether its purchase succeeded, answering with a boolean.
 */
package app.billing;

public interface PurchaseListener {

    boolean onPurchaseResult(String productId, boolean success);
}
