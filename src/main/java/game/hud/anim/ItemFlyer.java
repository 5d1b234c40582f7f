package game.hud.anim;

import app.nativead.adapter.views.a;
import c.c.a.t.f_2;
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
        this.setOrigin(1);
        this.setColor(1.0F, 1.0F, 1.0F, 0.0F);
        this.setVisible(false);
        this.addActor(this.body);
        HudPanel upPanel = (HudPanel) GamePlayScreen.instance.playfield.children.get("UPPER_PANEL");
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

    class FlyerClickListener extends c.c.a.u.a.l.d_2 {

        final ItemFlyer owner;

        FlyerClickListener() {
            this.owner = ItemFlyer.this;
        }

        @Override
        public void j(c.c.a.u.a.f_2 event, float x, float y) {
            if (!ItemFlyer.this.busy) {
                ItemFlyer.this.busy = true;
                ItemFlyer.this.clearActions();
                c.c.a.u.a.j.c_2 fadeOut = a.M(0.1F, a.P(0.1F));
                ItemFlyer.this.addAction(a.C0(a.u0(fadeOut, a.q0(ItemFlyer.this.targetX, ItemFlyer.this.targetY, 0.2F, f_2.l),
                        a.B0(0.0F, 0.0F, 0.2F, f_2.l), a.L(0.1F)), a.z0(new FlyerFinishRunnable(this))));
            }
        }
    }


}
