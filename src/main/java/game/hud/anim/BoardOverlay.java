package game.hud.anim;

import app.nativead.adapter.views.a;
import c.c.a.t.f_2;
import c.c.a.u.a.e_2;
import com.zentafen.three.game.screens.GamePlayScreen;
import app.game.Dimensions;
import app.game.GameContext;
import app.assets.SoundManager;
import game.board.BoardStage;

public class BoardOverlay {

    public final LevelCompleteBanner levelComplete = new LevelCompleteBanner();
    public final LevelPanel levelPanel = new LevelPanel();
    public final NoMoreMatchesLabel noMatches = new NoMoreMatchesLabel();
    public final OutOfMovesLabel outOfMoves = new OutOfMovesLabel();
    public final OutOfTimeLabel outOfTime = new OutOfTimeLabel();
    public final ReadyGoPanel readyGo = new ReadyGoPanel();
    public final MovesLabel movesLabel = new MovesLabel();
    public e_2 stage;
    public ItemFlyer flyer;

    public BoardOverlay(e_2 stage) {
        this.stage = stage;

        if (GameContext.currentState().hasGoalsIntro()) {
            this.flyer = new ItemFlyer();
        }

    }

    public void show(final int slot, final BoardOverlay.SlotCallback callback) {
        if (GameContext.level.showsGoalsIntro()) {
            this.stage.addActor(this.flyer);
            ItemFlyer flyer = this.flyer;
            flyer.callback = callback;
            flyer.slot = slot;
            flyer.setVisible(true);
            flyer.setColor(1.0F, 1.0F, 1.0F, 0.0F);
            flyer.setScale(0.8F);
            flyer.body.reset();
            float cellSize = Dimensions.cellSize;
            flyer.setPosition(240.0F, 400.0F, 1);
            flyer.setOrigin(1);

            c.c.a.u.a.a[] steps = new c.c.a.u.a.a[6];
            steps[0] = a.L(0.4F);
            steps[1] = a.s0(a.j(1.0F, 0.2F), a.B0(1.0F, 1.0F, 0.4F, f_2.r));
            steps[2] = a.L(1.3F);
            steps[3] = a.z0(new FlyerArmRunnable(flyer));
            steps[4] = a.t0(a.M(0.2F, a.P(0.15F)), a.q0(flyer.targetX, flyer.targetY, 0.35F, f_2.l), a.B0(0.4F, 0.4F, 0.35F, f_2.l));
            steps[5] = a.z0(new FlyerCompleteRunnable(flyer, callback, slot));

            flyer.addAction(c.g.q.d_2.f(steps));
        } else {
            this.stage.addActor(this.readyGo);
            ReadyGoPanel which = this.readyGo;
            ((BoardStage) GamePlayScreen.instance.boardStage).getBoardX();
            ((BoardStage) GamePlayScreen.instance.boardStage).getBoardY();
            which.readyImage.clearActions();
            float cellSize = Dimensions.cellSize;
            which.readyImage.setPosition(240.0F - which.readyImage.getWidth() / 2.0F, 800.0F);
            which.readyImage.setScale(1.0F);
            which.readyImage.getColor().d = 1.0F;
            // Drop in from above, then a small bounce
            which.readyImage.addAction(a.F0(a.L(0.5F), a.p0(0.0F, -335.0F, 0.3F, f_2.m),
                    a.o0(0.0F, 20.0F, 0.05F),
                    a.o0(0.0F, -10.0F, 0.05F),
                    a.o0(0.0F, 5.0F, 0.05F)
            ));

            which.goImage.clearActions();
            which.goImage.setPosition(240.0F - which.goImage.getWidth() / 2.0F, 330.0F);
            which.goImage.setScale(0.0F);
            which.goImage.getColor().d = 0.0F;

            c.c.a.u.a.a[] steps = new c.c.a.u.a.a[7];
            steps[0] = a.L(1.0F);
            steps[1] = a.s0(a.O(0.3F), a.B0(1.3F, 1.3F, 0.35F, f_2.m));
            steps[2] = a.B0(1.0F, 1.0F, 0.08F, f_2.l);
            steps[3] = a.L(0.5F);
            // Fades out the "ready" image while the "go" image runs its own sequence
            c.c.a.u.a.j.h readyFade = a.s0(a.A0(2.0F, 2.0F, 0.2F), a.P(0.2F));
            c.c.a.u.a.j.a fadeOnReady = a.h(c.c.a.u.a.j.a.class);
            fadeOnReady.b_3 = which.readyImage;
            fadeOnReady.d = readyFade;
            steps[4] = fadeOnReady;
            steps[5] = a.s0(a.A0(2.0F, 2.0F, 0.2F), a.P(0.2F));
            steps[6] = a.z0(new HideReadyGoRunnable(which, callback, slot));

            which.goImage.addAction(a.G0(steps));
            SoundManager.playSound(32);
        }
    }

    public void hideAll() {
        this.readyGo.clearActions();
        this.levelPanel.clearActions();
        this.levelComplete.clearActions();
        this.noMatches.clearActions();
        this.outOfMoves.clearActions();
        this.outOfTime.clearActions();
        this.movesLabel.clearActions();
        ItemFlyer flyer = this.flyer;
        if (flyer != null) {
            flyer.clearActions();
        }

        this.levelPanel.remove();
        this.levelComplete.remove();
        this.noMatches.remove();
        this.outOfMoves.remove();
        this.outOfTime.remove();
        this.movesLabel.remove();
        flyer = this.flyer;
        if (flyer != null) {
            flyer.remove();
        }

    }

    public interface SlotCallback {
        void accept(int slot);
    }
}
