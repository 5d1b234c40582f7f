/*
 * Runnable that starts a purchase for a reward and count, passing a StoreCallback for that reward,
 * then logs a Buy_Request event naming the product id.
 */
package game.screen.store;

import app.game.GameContext;
import app.game.PurchaseManager;

import java.util.HashMap;

public final class BuyItemTask implements Runnable {
    public final int count;
    public final Reward reward;

    @Override
    public final void run() {
        // Product id pattern: a DiamondReward with count 5 gives "match3diamond.5".
        String skuId = "match3" + this.reward.getItemName() + "." + this.count;
        PurchaseManager.purchase(skuId, new StoreCallback(this.reward));
        HashMap<String, String> logParameters = new HashMap<String, String>();
        logParameters.put("name", skuId);
        GameContext.instance.trackFirebaseEvent("Buy_Request", logParameters);
    }

    public BuyItemTask(Reward reward, int count) {
        this.reward = reward;
        this.count = count;
    }
}
