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
        MovesLabel.this.movesText.append(MovesLabel.this.cachedMoves = GameStateHolder.movesLeft);
        MovesLabel.this.movesLabel = GameContext.newLabel(MovesLabel.this.movesText, "unified_ui_moves_font");
        MovesLabel.this.movesLabel.setAlignment(Align.center);
        MovesLabel.this.movesLabel.setPosition(-MovesLabel.this.movesLabel.getWidth() / 2.0F, 0.0F);
        MovesLabel.this.addActor(MovesLabel.this.movesLabel);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (GameStateHolder.movesLeft != MovesLabel.this.cachedMoves) {
            MovesLabel.this.reset();
        }
    }

    @Override
    public void dispose() {
        MovesLabel.this.remove();
        MovesLabel.this.movesLabel = null;
    }

    @Override
    public void reset() {
        if (MovesLabel.this.movesLabel != null) {
            MovesLabel.this.cachedMoves = GameStateHolder.movesLeft;
            MovesLabel.this.movesText.setLength(0);
            MovesLabel.this.movesText.append(MovesLabel.this.cachedMoves);
            MovesLabel.this.movesLabel.setText(MovesLabel.this.movesText);
            MovesLabel.this.movesLabel.setAlignment(Align.center);
            MovesLabel.this.movesLabel.validate();
            MovesLabel.this.movesLabel.setPosition(-MovesLabel.this.movesLabel.getWidth() / 2.0F, 0.0F);
        }
    }
}
