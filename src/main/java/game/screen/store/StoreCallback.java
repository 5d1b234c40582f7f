/*
 * A purchase listener that runs a ShowStoreTask for its reward only when the purchase succeeded,
 * and returns true for every result.
 */
package game.screen.store;

import app.billing.PurchaseListener;

public final class StoreCallback implements PurchaseListener {
    public final Reward reward;

    @Override
    public final boolean onPurchaseResult(String productId, boolean success) {
        ShowStoreTask task = new ShowStoreTask(this.reward);
        if (success)
            task.run();
        return true;
    }

    public StoreCallback(Reward reward) {
        this.reward = reward;
    }
}
