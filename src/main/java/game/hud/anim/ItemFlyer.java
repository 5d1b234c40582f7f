/*
 * Builds the arcade flyer: a goals widget in a panel that starts hidden and transparent, with a
 * target point fixed once from the gameplay screen's upper panel. A click cancels the running
 * actions and plays a quick fly-away to that point. busy blocks repeat clicks until actions are
 * cleared or the flyer is removed.
 */
package game.hud.anim;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.zentafen.three.game.screens.GamePlayScreen;
import game.hud.OverlayPanel;
import app.game.hud.panel.HudPanel;
import ui.hud.tutorial.GoalsWidget;

public class ItemFlyer extends OverlayPanel {

    public OverlayPanel body;
    public BoardOverlay.SlotCallback callback;
    public int slot;
    public boolean busy;
    public float targetX;
    public float targetY;

    public ItemFlyer() {
        this.body = new GoalsWidget();
        this.setSize(this.body.getWidth(), this.body.getHeight());
        this.setOrigin(Align.center);
        this.setColor(1.0F, 1.0F, 1.0F, 0.0F);
        this.setVisible(false);
        this.addActor(this.body);
        // Needs the gameplay screen's layout built with these named children before the flyer is
        // made; the target is not updated if the panel moves later.
        HudPanel upPanel = (HudPanel) GamePlayScreen.instance.panelLayout.children.get("UPPER_PANEL");
        float upX = upPanel.getX();
        OverlayPanel goals = upPanel.children.get("TARGETS");
        float upY = upPanel.getY();
        // Position that centres the body on the upper panel's targets area
        this.targetX = upX + goals.getX() - body.getWidth() / 2.0F;
        this.targetY = upY + goals.getY() - body.getHeight() / 2.0F;
        this.addListener(new ItemFlyer.FlyerClickListener());
    }

    @Override
    public void clearActions() {
        this.busy = false;
        super.clearActions();
    }

    @Override
    public boolean remove() {
        this.busy = false;
        return super.remove();
    }

    class FlyerClickListener extends ClickListener {

        final ItemFlyer owner;

        FlyerClickListener() {
            this.owner = ItemFlyer.this;
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (!ItemFlyer.this.busy) {
                // clearActions resets busy and drops show's sequence, so busy must be set after
                // it.
                ItemFlyer.this.clearActions();
                ItemFlyer.this.busy = true;
                DelayAction fadeOut = Actions.delay(0.1F, Actions.fadeOut(0.1F));
                ItemFlyer.this.addAction(Actions.sequence(Actions.parallel(fadeOut, Actions.moveTo(ItemFlyer.this.targetX, ItemFlyer.this.targetY, 0.2F, Interpolation.pow3In),
                        Actions.scaleTo(0.0F, 0.0F, 0.2F, Interpolation.pow3In), Actions.delay(0.1F)), Actions.run(new FlyerFinishRunnable(this))));
            }
        }
    }


}
