package app.game;

public class PurchaseManager implements c.g.o.i.a {

    public static PurchaseManager instance;
    public static final String[] adFreeProducts = new String[]{"adsfree.1"};

    public static PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    public c.g.o.i.a listener;

    public static void purchase(String productId, c.g.o.i.a listener) {
        getInstance();
        instance.listener = listener;
        if (c.g.o.j.b == null) {
            c.g.o.j.b = c.g.o.j.a;
        }
        c.g.o.j.b.a(productId);
    }

    @Override
    public synchronized boolean a(String productId, boolean success) {
        if (success) {
            String[] parts = productId.split("\\.");
            String itemType = parts[0];
            int amount = Integer.parseInt(parts[1]);

            GameSettings gameSettings = GameContext.instance.getGameState();
            c.a.a.e.a.a.a_5.j(new PurchaseRewardTask(this, gameSettings, itemType, amount, productId, success));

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
