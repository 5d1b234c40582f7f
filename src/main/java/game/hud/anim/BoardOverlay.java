/*
 * Plays the board's overlay animations on one set of widgets it owns. show picks a branch from the
 * game state's arcade flag: either the item flyer pops in and flies to the targets area, or a
 * ready image drops in before a go image pops. Each branch ends in a runnable given the caller's
 * callback and slot. hideAll cancels and detaches every widget.
 */
package game.hud.anim;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AddAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.utils.Align;
import app.game.GameContext;
import app.assets.SoundManager;

public class BoardOverlay {

    public final LevelCompleteBanner levelComplete = new LevelCompleteBanner();
    public final LevelPanel levelPanel = new LevelPanel();
    public final NoMoreMatchesLabel noMatches = new NoMoreMatchesLabel();
    public final OutOfMovesLabel outOfMoves = new OutOfMovesLabel();
    public final OutOfTimeLabel outOfTime = new OutOfTimeLabel();
    public final ReadyGoPanel readyGo = new ReadyGoPanel();
    public final MovesLabel movesLabel = new MovesLabel();
    /**
     * Group that show attaches the chosen widget to.
     */
    public Group stage;
    /**
     * Null unless arcade mode was active when the constructor ran.
     */
    public ItemFlyer flyer;

    public BoardOverlay(Group stage) {
        this.stage = stage;

        if (GameContext.currentState().isArcadeMode()) {
            this.flyer = new ItemFlyer();
        }

    }

    /**
     * Resets the chosen widget to a fixed start state, then queues its animation.
     */
    public void show(final int slot, final BoardOverlay.SlotCallback callback) {
        if (GameContext.currentState().isArcadeMode()) {
            this.stage.addActor(this.flyer);
            ItemFlyer flyer = this.flyer;
            flyer.callback = callback;
            flyer.slot = slot;
            flyer.setVisible(true);
            // Starts clear at 0.8 scale; step 1 fades in over 0.2s while swingOut overshoots and
            // settles at 1.0 by 0.4s.
            flyer.setColor(1.0F, 1.0F, 1.0F, 0.0F);
            flyer.setScale(0.8F);
            flyer.body.reset();
            flyer.setPosition(240.0F, 400.0F, Align.center);
            flyer.setOrigin(Align.center);

            Action[] steps = new Action[6];
            steps[0] = Actions.delay(0.4F);
            steps[1] = Actions.parallel(Actions.alpha(1.0F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut));
            steps[2] = Actions.delay(1.3F);
            steps[3] = Actions.run(new FlyerArmRunnable(flyer));
            // The target is read as this action is built; the fade waits 0.2s and lasts 0.15s, so
            // it ends together with the 0.35s move.
            steps[4] = Actions.parallel(Actions.delay(0.2F, Actions.fadeOut(0.15F)), Actions.moveTo(flyer.targetX, flyer.targetY, 0.35F, Interpolation.pow3In), Actions.scaleTo(0.4F, 0.4F, 0.35F, Interpolation.pow3In));
            steps[5] = Actions.run(new FlyerCompleteRunnable(flyer, callback, slot));

            flyer.addAction(c.g.scene.PopupAwareSequence.of(steps));
        } else {
            this.stage.addActor(this.readyGo);
            ReadyGoPanel panel = this.readyGo;
            panel.readyImage.clearActions();
            // From y 800 the drop reaches 465, then bounces to 485 and 475, and rests at 480 after
            // 0.95s.
            panel.readyImage.setPosition(240.0F - panel.readyImage.getWidth() / 2.0F, 800.0F);
            panel.readyImage.setScale(1.0F);
            panel.readyImage.getColor().a = 1.0F;
            // Drop in from above, then a small bounce
            panel.readyImage.addAction(Actions.sequence(Actions.delay(0.5F), Actions.moveBy(0.0F, -335.0F, 0.3F, Interpolation.pow3Out),
                    Actions.moveBy(0.0F, 20.0F, 0.05F),
                    Actions.moveBy(0.0F, -10.0F, 0.05F),
                    Actions.moveBy(0.0F, 5.0F, 0.05F)
            ));

            panel.goImage.clearActions();
            panel.goImage.setPosition(240.0F - panel.goImage.getWidth() / 2.0F, 330.0F);
            panel.goImage.setScale(0.0F);
            panel.goImage.getColor().a = 0.0F;

            // Go starts at 1.0s, just after ready settles, peaks at 1.3 scale at 1.35s, is back at
            // 1.0 by 1.43s, then holds.
            Action[] steps = new Action[7];
            steps[0] = Actions.delay(1.0F);
            steps[1] = Actions.parallel(Actions.fadeIn(0.3F), Actions.scaleTo(1.3F, 1.3F, 0.35F, Interpolation.pow3Out));
            steps[2] = Actions.scaleTo(1.0F, 1.0F, 0.08F, Interpolation.pow3In);
            steps[3] = Actions.delay(0.5F);
            // Fades out the "ready" image while the "go" image runs its own sequence
            ParallelAction readyFade = Actions.parallel(Actions.scaleTo(2.0F, 2.0F, 0.2F), Actions.fadeOut(0.2F));
            // AddAction attaches its action to readyImage and ends at once, so both images fade
            // together during step 5.
            AddAction fadeOnReady = Actions.action(AddAction.class);
            fadeOnReady.setTarget(panel.readyImage);
            fadeOnReady.setAction(readyFade);
            steps[4] = fadeOnReady;
            steps[5] = Actions.parallel(Actions.scaleTo(2.0F, 2.0F, 0.2F), Actions.fadeOut(0.2F));
            steps[6] = Actions.run(new HideReadyGoRunnable(panel, callback, slot));

            panel.goImage.addAction(Actions.sequence(steps));
            SoundManager.playSound(32);
        }
    }

    public void hideAll() {
        // Actions are cleared first because removal alone keeps queued sequences, which would
        // resume with their completion runnables if the widget were added again.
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

        this.readyGo.remove();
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

    /**
     * Handed the slot that show was given once an overlay animation ends.
     */
    public interface SlotCallback {
        void accept(int slot);
    }
}
