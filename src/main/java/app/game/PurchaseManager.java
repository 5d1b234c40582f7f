/*
 * Lazily created singleton that starts purchases and turns successful results into rewards.
 * purchase stores the listener and forwards the product id to c.g.o.j.b, first setting b to a when
 * b is null. onPurchaseResult parses the id and posts a PurchaseRewardTask to the libGDX
 * application thread.
 */
package app.game;

import app.billing.PurchaseListener;
import com.badlogic.gdx.Gdx;

public class PurchaseManager implements PurchaseListener {

    public static PurchaseManager instance;
    public static final String[] adFreeProducts = new String[]{"adsfree.1"};

    public static PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    public PurchaseListener listener;

    public static void purchase(String productId, PurchaseListener listener) {
        // Called only for its side effect of creating instance before the listener is stored on
        // it.
        getInstance();
        instance.listener = listener;
        if (c.g.o.j.b == null) {
            c.g.o.j.b = c.g.o.j.a;
        }
        c.g.o.j.b.a(productId);
    }

    @Override
    public synchronized boolean onPurchaseResult(String productId, boolean success) {
        if (success) {
            // Ids must have the form type.amount. For example, "adsfree.1" gives type adsfree and
            // amount 1. An id with no dot, or a non-numeric second part, throws.
            String[] parts = productId.split("\\.");
            String itemType = parts[0];
            int amount = Integer.parseInt(parts[1]);

            GameSettings gameSettings = GameContext.instance.getGameState();
            Gdx.app.postRunnable(new PurchaseRewardTask(this, gameSettings, itemType, amount, productId, success));

            // Returns false for a successful ads-free purchase and true for any other success.
            // Failures return false.
            for (String productID : adFreeProducts) {
                if (productID.equals(productId)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

}
