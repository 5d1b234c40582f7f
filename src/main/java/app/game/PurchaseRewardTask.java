/*
 * Applies a finished purchase as a Runnable. It credits the bought item to GameSettings, notifies
 * the PurchaseManager's listener, and logs a Buy_Success event. The item type selects which
 * counter grows by amount. For adsfree it instead sets the ads-free flag, persists it and asks the
 * ad bridge to reconfigure ads. The listener and the event fire even when settings is null or the
 * type matches none of the branches.
 */
package app.game;

import app.billing.PurchaseListener;
import com.badlogic.gdx.Preferences;

import java.util.HashMap;

public final class PurchaseRewardTask implements Runnable {

    public final PurchaseManager owner;
    public final GameSettings settings;
    public final String itemType;
    public final int amount;
    public final String itemName;
    public final boolean purchased;

    public PurchaseRewardTask(PurchaseManager owner, GameSettings settings, String itemType, int amount, String itemName, boolean purchased) {
        this.owner = owner;
        this.settings = settings;
        this.itemType = itemType;
        this.amount = amount;
        this.itemName = itemName;
        this.purchased = purchased;
    }

    @Override
    public void run() {
        if (settings != null) {
            if (itemType.equals("match3diamond")) {
                // Each counter is read, added to and written back, so 5 diamonds plus an amount of
                // 10 stores 15.
                settings.setDiamondCount(settings.getDiamondCount() + amount);
            } else if (itemType.equals("match3swapper")) {
                settings.setSwapperCount(settings.getSwapperCount() + amount);
            } else if (itemType.equals("match3redistribute")) {
                settings.setRedistributingCount(settings.getRedistributingCount() + amount);
            } else if (itemType.equals("match3hammer")) {
                settings.setHammerCount(settings.getHammerCount() + amount);
            } else if (itemType.equals("adsfree")) {
                settings.adsFree = true;
                Preferences adsPrefs = settings.prefs;
                // Flushing writes the ads.free preference to storage right away, so the flag is
                // kept across restarts without waiting for any other flush.
                adsPrefs.putBoolean("ads.free", true);
                adsPrefs.flush();
                ((RewardedAdManager) GameContext.instance.adBridge).dispatch("reconfigure.ads", null);
            }
        }
        PurchaseListener listener = this.owner.listener;
        if (listener != null) {
            // purchased is passed through unchanged, so the listener also receives results where
            // it is false.
            listener.onPurchaseResult(itemName, purchased);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("name", itemName);
        GameContext.instance.trackFirebaseEvent("Buy_Success", map);
    }
}
