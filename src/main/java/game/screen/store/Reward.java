/*
 * Abstract store popup whose subclasses name the item the store tasks use.
 */
package game.screen.store;

import app.ui.popup.StorePopup;

public abstract class Reward extends StorePopup {
    public abstract String getItemName();
}
