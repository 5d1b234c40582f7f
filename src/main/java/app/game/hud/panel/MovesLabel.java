/*
 * Shows the moves left in GameStateHolder as a centred number. The text is rebuilt only when the
 * count differs from the cached value, so frames with no change skip relayout.
 */
package app.game.hud.panel;

import app.game.GameContext;
import game.hud.OverlayPanel;
import game.state.GameStateHolder;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class MovesLabel extends OverlayPanel {
    public Label movesLabel;
    public int cachedMoves;
    public StringBuilder movesText;

    public MovesLabel() {
        movesText = new StringBuilder();
        // Sets the cache and the initial text in one step.
        movesText.append(cachedMoves = GameStateHolder.movesLeft);
        movesLabel = GameContext.newLabel(movesText, "unified_ui_moves_font");
        movesLabel.setAlignment(Align.center);
        movesLabel.setPosition(-movesLabel.getWidth() / 2.0F, 0.0F);
        addActor(movesLabel);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Each frame compares the count against the cache; a change from 12 to 11 triggers one
        // reset.
        if (GameStateHolder.movesLeft != cachedMoves) {
            reset();
        }
    }

    @Override
    public void dispose() {
        remove();
        movesLabel = null;
    }

    @Override
    public void reset() {
        if (movesLabel != null) {
            cachedMoves = GameStateHolder.movesLeft;
            // Reuses one StringBuilder instead of making a new String for every change.
            movesText.setLength(0);
            movesText.append(cachedMoves);
            movesLabel.setText(movesText);
            movesLabel.setAlignment(Align.center);
            movesLabel.validate();
            movesLabel.setPosition(-movesLabel.getWidth() / 2.0F, 0.0F);
        }
    }
}
