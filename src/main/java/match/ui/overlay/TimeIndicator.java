/*
 * Time bar in the bottom panel: a frame image with a progress bar on top. Each frame the bar's
 * target is the remaining time divided by GemUtil.roundScore for the current round, clamped to
 * 0..1. reset() empties the bar with snap set, and act() clears snap so that later changes
 * animate.
 */
package match.ui.overlay;

import app.game.GameContext;
import app.effects.ProgressBar;
import game.hud.OverlayPanel;
import app.game.hud.panel.UiIcon;
import game.gem.actor.GemUtil;
import com.badlogic.gdx.math.MathUtils;

public class TimeIndicator extends OverlayPanel {

    public UiIcon tomeIcon;
    public ProgressBar timeBar;

    public TimeIndicator() {
        tomeIcon = new UiIcon("in_game_ui", "bottom_tome_cont");
        // The bar image is a region scaled by .6667 and sits 2 by 1 inside the frame.
        timeBar = new ProgressBar(GameContext.newScaledRegion("in_game_ui", "bottom_time_full", .6667f));
        timeBar.setPosition(2, 1);

        addActor(tomeIcon);
        addActor(timeBar);

        /* Set own size as that of the icon */
        setSize(tomeIcon.getWidth(), tomeIcon.getHeight());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Example: 30 remaining against a round value of 60 gives 0.5; any remaining time above
        // the value shows a full bar.
        double ratio = MathUtils.clamp(GameContext.gameSession.timeState.remaining() / (double) GemUtil.roundScore(GameContext.gameSession.timeState.round), 0, 1);
        timeBar.target = ratio;
        timeBar.snap = false;
    }

    @Override
    public void reset() {
        timeBar.target = 0;
        timeBar.snap = true;
    }
}
