/*
 * A store popup for one item type, named by itemKey, an atlas region name such as
 * store-diamond-icon. It lays out a header, a close button, four background strips, a two-by-three
 * grid of purchase tiles and a WatchAdButton. Each tile starts a purchase of a product id built
 * from itemKey and a pack size, logs a Buy_Request event and closes the dialog. The constructor
 * sets itemKey before calling buildContent, because every tile's icon and product id read it.
 */
package game.screen.store;

import app.effects.ScaledRegion;
import app.game.GameContext;
import app.game.PurchaseManager;
import app.game.boot.GameHelper;
import app.ui.popup.BasePopup;
import app.ui.popup.PopupManager;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;

import java.util.HashMap;

public class StoreDialog extends BasePopup {
    public String itemKey;

    public StoreDialog(String itemKey) {
        super(false);
        this.itemKey = itemKey;
        buildContent(content);
    }

    @Override
    public void buildContent(Group content) {
        final Scaling align = Scaling.stretch;
        Actor bgCloseRecipe;
        Actor header;
        Actor storeBg;
        Actor closeBtn;

        float borderHeadOffset = 8f;
        setBackgroundImage("dialog", 0.75f);

        {
            final TextureAtlas.AtlasRegion region = GameContext.instance.resourceLoader.getRegion("ui", "store-text");
            final ScaledRegion drawable = new ScaledRegion(region, 0.9f);
            header = new Image(drawable, align, 1);
        }

        closeBtn = GameHelper.createButton("store-back-button", "StoreDialogResume", 0.8f, new CloseStoreDialogTask(this));

        // The header is centred horizontally with a 5-unit shift to the right and sits 8 units
        // below the content's top edge.
        header.setPosition(content.getWidth()/2f - header.getWidth() / 2f + 5f, content.getHeight() - header.getHeight() - borderHeadOffset);
        closeBtn.setPosition(content.getWidth()/2f - closeBtn.getWidth() / 2f + 0f, 25f);
        content.addActor(closeBtn);
        content.addActor(header);

        // Four strips are stacked 80 units apart at y 110, 190, 270 and 350, and they draw behind
        // the tiles because they are added first.
        for(int i = 0; i < 4; i++) {

            {
                final TextureAtlas.AtlasRegion region = GameContext.instance.resourceLoader.getRegion("ui", "store-rounded-rect");
                final ScaledRegion drawable = new ScaledRegion(region, 0.75f);
                storeBg = new Image(drawable, align, 1);
            }

            storeBg.setPosition( 55, i*80f + 110f);
            content.addActor(storeBg);
        }


        // The three arrays are parallel: index k pairs a price image, an amount image and the
        // amount text, so they must keep the same length and order.
        String[] numbers = new String[]{"cost-1-99", "cost-4-99", "cost-9-99", "cost-19-99", "cost-49-99" , "cost-99-99"};
        String[] nums = new String[]{"x-10", "x-30", "x-70", "x-160", "x-450", "x-1000"};

        String[] nums1 = new String[]{"10", "30", "70", "160", "450", "1000"};

        // j is the row and i is the column, so pos = i + 2*j walks the six packs left to right,
        // top row first; j=1 and i=1 give pos 3, which is cost-19-99, x-160 and 160.
        for(int j = 0; j < 3; j++) {
            for (int i = 0; i < 2; i++) {
                int pos = i + 2*j;
                String num = numbers[pos];
                String numm = nums[pos];
                String nummm = nums1[pos];

                Group storeContainer = new Group();
                {
                    // storeBg, closeBtn and header are reused here for the tile's item icon, buy
                    // button and price image, and bgCloseRecipe holds the amount image.
                    final TextureAtlas.AtlasRegion region = GameContext.instance.resourceLoader.getRegion("ui", itemKey);
                    final ScaledRegion drawable = new ScaledRegion(region, 0.8f);
                    storeBg = new Image(drawable, align, 1);
                }

                {
                    final TextureAtlas.AtlasRegion region = GameContext.instance.resourceLoader.getRegion("ui", "store-buy-button");
                    final ScaledRegion drawable = new ScaledRegion(region, 0.8f);
                    closeBtn = new Image(drawable, align, 1);
                }

                {
                    final TextureAtlas.AtlasRegion region = GameContext.instance.resourceLoader.getRegion("ui", num);
                    final ScaledRegion drawable = new ScaledRegion(region, 0.8f);
                    header = new Image(drawable, align, 1);
                }

                {
                    final TextureAtlas.AtlasRegion region = GameContext.instance.resourceLoader.getRegion("ui", numm);
                    final ScaledRegion drawable = new ScaledRegion(region, 0.8f);
                    bgCloseRecipe = new Image(drawable, align, 1);
                }

                {
                    // Positions are relative to the tile's origin: the icon and the amount image
                    // are centred on x=0, and the buy button and price are centred 70 units to the
                    // right.
                    storeBg.setPosition(-storeBg.getWidth() / 2f + 0f, -6f);
                    closeBtn.setPosition(-closeBtn.getWidth() / 2f + 70f, -closeBtn.getHeight() + 30f);
                    header.setPosition(-header.getWidth() / 2f + 70f, -header.getHeight() + 22f);
                    bgCloseRecipe.setPosition(-bgCloseRecipe.getWidth() / 2f + 0f, -bgCloseRecipe.getHeight() / 2f + 0f);

                    // The order of adding sets the draw order, so the amount image draws over the
                    // item icon.
                    storeContainer.addActor(storeBg);
                    storeContainer.addActor(closeBtn);
                    storeContainer.addActor(header);
                    storeContainer.addActor(bgCloseRecipe);
                }

                GameHelper.withNamedClickAction(storeContainer, itemKey + "_" + numm);
                // The buy listener receives the plain amount text (for example "160") as the
                // product suffix, not the image name.
                storeContainer.addListener(new BuyClickListener(nummm, this));

                // This gives columns at x 100 and 250, and rows at y 367, 287 and 207.
                storeContainer.setX(i * 150 + 100);
                storeContainer.setY(-j * 80 + 367);
                content.addActor(storeContainer);
            }
        }

        Actor watchAd = new WatchAdButton(itemKey, this);
        watchAd.setPosition(content.getWidth() / 2f + 0f,  155 - 13);
        content.addActor(watchAd);
    }

    /**
     * A non-static inner class, so clicked reads the enclosing dialog's current itemKey.
     */
    public class BuyClickListener extends ClickListener {
        public BasePopup returnScreen;
        public String itemSuffix;

        public BuyClickListener(String itemSuffix, BasePopup returnScreen) {
            this.itemSuffix = itemSuffix;
            this.returnScreen = returnScreen;
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            // The product id is a prefix chosen from itemKey plus "." plus the pack amount;
            // store-hammer-icon with suffix 30 gives match3hammer.30, and any other key falls back
            // to the bare match3 prefix.
            String skuId = (itemKey.equals("store-diamond-icon") ?
                    "match3diamond"
                    : itemKey.equals("store-hammer-icon") ?
                        "match3hammer"
                        : itemKey.equals("store-redistribute-icon") ?
                            "match3redistribute"
                            : itemKey.equals("store-swapper-icon") ?
                                "match3swapper"
                                : "match3")
                            + "." + itemSuffix;

            PurchaseManager.purchase(skuId, null);

            HashMap<String, String> logParameters = new HashMap<String, String>();
            logParameters.put("name", skuId);
            GameContext.instance.trackFirebaseEvent("Buy_Request", logParameters);

            // The dialog closes right after the request is sent, without waiting for the purchase
            // result.
            PopupManager.getInstance().dismiss(returnScreen);
        }
    }
}
