/*
 * Builds a store popup on the titled big popup: six purchase buttons in a two-column, three-row
 * grid, an ads-free button, a divider icon and a back button. Each purchase button pairs a price
 * label with a quantity and gets a BuyItemTask for that same quantity. The ads-free button gets a
 * RewardRequestTask, and both kinds of task take this popup as the Reward. Subclasses supply the
 * item name through that interface.
 */
package app.ui.popup;

import app.game.hud.panel.ActionButton;
import app.ui.popup.component.AdFreeButton;
import app.ui.popup.component.PopupButton;
import app.game.hud.panel.UiIcon;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import game.screen.store.BuyItemTask;
import game.screen.store.Reward;
import game.screen.store.RewardRequestTask;

public abstract class StorePopup extends TitledPopup {

    public StorePopup() {
        super("big_popup", "Store");
        buildContent(content);
    }

    @Override
    public void buildContent(Group content) {
        super.buildContent(content);

        // Every concrete subclass must implement Reward; otherwise this cast throws
        // ClassCastException while the constructor is still running.
        Reward r = (Reward) this;

        Actor item1 = new PopupButton(r.getItemName(), "1.99", 10, new BuyItemTask(r, 10));
        // Columns sit 90 units either side of centre, at x = width/2 - buttonWidth/2 ∓ 90, and
        // rows step down by 90 from y 380 to 200.
        item1.setPosition((content.getWidth()) / 2 - item1.getWidth() / 2 - 90, 380);
        Actor item2 = new PopupButton(r.getItemName(), "4.99", 30, new BuyItemTask(r, 30));
        item2.setPosition((content.getWidth()) / 2 - item2.getWidth() / 2 + 90, 380);
        Actor item3 = new PopupButton(r.getItemName(), "9.99", 70, new BuyItemTask(r, 70));
        item3.setPosition((content.getWidth()) / 2 - item3.getWidth() / 2 - 90, 290);
        Actor item4 = new PopupButton(r.getItemName(), "19.99", 160, new BuyItemTask(r, 160));
        item4.setPosition((content.getWidth()) / 2 - item4.getWidth() / 2 + 90, 290);
        Actor item5 = new PopupButton(r.getItemName(), "49.99", 450, new BuyItemTask(r, 450));
        item5.setPosition((content.getWidth()) / 2 - item5.getWidth() / 2 - 90, 200);
        Actor item6 = new PopupButton(r.getItemName(), "99.99", 1000, new BuyItemTask(r, 1000));
        item6.setPosition((content.getWidth()) / 2 - item6.getWidth() / 2 + 90, 200);

        Actor adsFree = new AdFreeButton(r.getItemName(), new RewardRequestTask(r));
        adsFree.setPosition(content.getWidth() / 2 - adsFree.getWidth() / 2, 110);

        Actor partition = new UiIcon("popups", "partition");
        partition.setPosition((content.getWidth()) / 2 - partition.getWidth() / 2, 90);

        Actor backStore = new ActionButton("popups", "back_store_btn", new DismissTargetAction(this));
        backStore.setPosition(content.getWidth() / 2 - backStore.getWidth() / 2, 15);

        // Children are added in this order, so in scene2d later actors draw over earlier ones
        // wherever they overlap.
        content.addActor(item1);
        content.addActor(item2);
        content.addActor(item3);
        content.addActor(item4);
        content.addActor(item5);
        content.addActor(item6);
        content.addActor(adsFree);
        content.addActor(partition);
        content.addActor(backStore);
    }
}
