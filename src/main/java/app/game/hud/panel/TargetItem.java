/*
 * Shows one level target as an icon with a remaining count below it, and swaps the count for an
 * animated check mark once the count reaches zero. setCount is the only update path: it redraws
 * and pulses the label for new values, and reset restores the label and the starting count.
 * dispose detaches the item and turns later setCount calls into no-ops.
 */
package app.game.hud.panel;

import app.effects.PulsingActor;
import app.game.GameContext;
import game.hud.OverlayPanel;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class TargetItem extends OverlayPanel {

    public Image icon;
    public Image checkMark;
    public Label countLabel;
    public PulsingActor labelAnim;

    public int targetCount;
    public int currentCount;

    public TargetItem(String imageName, int index, int count) {
        super();
        this.checkMark = new Image(GameContext.getAtlasRegion("in_game", "check_mark"));
        targetCount = count;
        // The count starts at the target and is replaced by each new value passed to setCount.
        currentCount = count;

        if (index == -1) {
            icon = new Image(GameContext.getAtlasRegion("in_game", imageName));
        } else {
            icon = new Image(GameContext.getAtlasRegionIndexed("in_game", imageName, index));
        }
        addActor(icon);

        // fit the icon into a 25x25 box keeping its aspect ratio
        float ratio = icon.getHeight() / icon.getWidth();
        // Example: a 50x100 image has a ratio of 2 and is sized to 12.5x25, so the longer side is
        // always 25.
        if (ratio > 1) {
            icon.setSize(25.0f / ratio, 25);
        } else {
            icon.setSize(25, 25.0f * ratio);
        }

        countLabel = GameContext.newLabel("" + currentCount, "left_target_font");
        countLabel.setAlignment(Align.center);
        countLabel.pack();

        labelAnim = new PulsingActor(countLabel, 0.2f, 0.5);
        labelAnim.setPosition(icon.getY() + icon.getWidth() / 2f - countLabel.getWidth() / 2f, icon.getY() - 22);
        addActor(labelAnim);

        setY(13);
        setWidth(countLabel.getRight());
    }

    @Override
    public void dispose() {
        remove();
        countLabel = null;
    }

    public void setCount(int newCount) {
        // Repeating the same count does nothing, so the pulse runs only on real changes.
        if (countLabel == null || newCount == currentCount)
            return;

        // The parent check makes the swap happen once. Later values at or below zero fall through
        // and update the detached label's text, which is not shown.
        if (newCount <= 0 && labelAnim.getParent() != null) {
            labelAnim.remove();

            checkMark.setPosition(
                    icon.getY() + icon.getWidth() / 2f - checkMark.getWidth() / 2f,
                    icon.getY() - 18
            );
            checkMark.setOrigin(Align.center);
            checkMark.setColor(1, 1, 1, 0);
            // The mark starts three times larger and transparent, fades in, then shrinks to normal
            // size with a circular ease.
            checkMark.setScale(3);
            addActor(checkMark);
            checkMark.addAction(Actions.sequence(
                    Actions.fadeIn(0.2f),
                    Actions.scaleTo(1, 1, 0.2f, Interpolation.circleOut)));
            // The panel width follows whichever actor is visible, the check mark here and the
            // label otherwise.
            setWidth(checkMark.getRight());
            currentCount = newCount;
            return;
        }
        countLabel.setText("" + newCount);
        countLabel.setAlignment(Align.center);
        countLabel.pack();

        labelAnim.setX(
                icon.getY() +
                        icon.getWidth() / 2f -
                        countLabel.getWidth() / 2f
        );
        labelAnim.restartIfFinished();

        currentCount = newCount;
        setWidth(countLabel.getRight());
    }

    @Override
    public void reset() {
        // A missing label parent means the check mark is showing, so the mark is swapped back out.
        if (labelAnim.getParent() == null) {
            checkMark.remove();
            addActor(labelAnim);
        }
        currentCount = targetCount;

        countLabel.setText("" + targetCount);
        countLabel.setAlignment(Align.center);
        countLabel.pack();

        labelAnim.setX(
                icon.getY() +
                        icon.getWidth() / 2f -
                        countLabel.getWidth() / 2f
        );
    }
}
