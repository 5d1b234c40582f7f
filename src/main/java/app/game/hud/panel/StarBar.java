package app.game.hud.panel;

import app.effects.PulsingActor;
import app.game.GameContext;
import game.hud.OverlayPanel;
import app.level.loader.LevelLoader;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import app.ui.popup.PopupManager;
import c.g.scene.ParallelGroup;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class StarBar extends OverlayPanel {

    /** Positions of the three stars as fractions of the bar width. */
    public static final double[] STAR_POSITIONS = new double[]{0.397, 0.688, 0.969};

    public TextureRegion barImage;
    public Image barActor;
    public double barLeft;
    public double barRight;
    public double barWidth;

    public Group[] stars;
    public ScoreLabel timer;
    public double oneStarTime;
    public double twoStarTime;
    public double threeStarTime;
    public double lastTime;
    public double maxTime;
    public double[] starOffsets = new double[3];

    public StarBar(ScoreLabel scoreLabel) {
        super();
        timer = scoreLabel;

        barImage = new TextureRegion(GameContext.getAtlasRegion("in_game_ui", "up_ui_star_bar"));
        barLeft = barImage.getU();
        barRight = barImage.getU2();

        barActor = new Image(barImage);
        barWidth = barActor.getWidth();

        stars = new Group[3];
        starOffsets[0] = STAR_POSITIONS[0] * (barRight - barLeft);
        starOffsets[1] = STAR_POSITIONS[1] * (barRight - barLeft);
        starOffsets[2] = STAR_POSITIONS[2] * (barRight - barLeft);

        reset();

        addActor(barActor);
    }

    /**
     * Fills the bar segment by segment between the star thresholds and
     * shows a star whenever a threshold is crossed.
     */
    @Override
    public void act(float delta) {
        super.act(delta);

        if (!PopupManager.getInstance().isEmpty())
            return;

        double lastTimeCache = lastTime;
        lastTime = (float) timer.shownScore;

        if (lastTime < oneStarTime) {
            double stretch = lastTime / oneStarTime;
            stretch = MathUtils.clamp(stretch, 0, 1);

            barImage.setU2((float) (barLeft + stretch * starOffsets[0]));
            barActor.setWidth((float) (stretch * STAR_POSITIONS[0] * barWidth));
        } else if (lastTime < twoStarTime) {
            if (lastTimeCache < oneStarTime)
                showStar(0);

            double stretch = (lastTime - oneStarTime) / (twoStarTime - oneStarTime);
            stretch = MathUtils.clamp(stretch, 0, 1);

            barImage.setU2((float) (barLeft + starOffsets[0] + stretch * (starOffsets[1] - starOffsets[0])));
            barActor.setWidth((float) ((STAR_POSITIONS[0] * barWidth) + stretch * ((STAR_POSITIONS[1] - STAR_POSITIONS[0]) * barWidth)));
        } else if (lastTime < threeStarTime) {
            if (lastTimeCache < oneStarTime)
                showStar(0);
            if (lastTimeCache < twoStarTime)
                showStar(1);

            double stretch = (lastTime - twoStarTime) / (threeStarTime - twoStarTime);
            stretch = MathUtils.clamp(stretch, 0, 1);

            barImage.setU2((float) (barLeft + starOffsets[1] + stretch * (starOffsets[2] - starOffsets[1])));
            barActor.setWidth((float) ((STAR_POSITIONS[1] * barWidth) + stretch * ((STAR_POSITIONS[2] - STAR_POSITIONS[1]) * barWidth)));
        } else {
            if (lastTimeCache < oneStarTime)
                showStar(0);
            if (lastTimeCache < twoStarTime)
                showStar(1);
            if (lastTimeCache < threeStarTime)
                showStar(2);

            if (maxTime > threeStarTime) {
                double stretch = MathUtils.clamp(lastTime, 0, maxTime);
                stretch = MathUtils.clamp((stretch - threeStarTime) / (maxTime - threeStarTime), 0, 1);

                barImage.setU2((float) (barLeft + starOffsets[2] + stretch * (barRight - barLeft - starOffsets[2])));
                barActor.setWidth((float) ((STAR_POSITIONS[2] * barWidth) + stretch * ((1 - STAR_POSITIONS[2]) * barWidth)));
            }
        }
    }

    public void showStar(int starIndex) {
        final Actor tmpImg = new Image(GameContext.getAtlasRegion("in_game_ui", "up_ui_star"));
        final PulsingActor tmpActor = new PulsingActor(tmpImg, 0.3, 1.2);

        tmpImg.setOrigin(1);
        tmpImg.setScale(0);
        tmpImg.setColor(1, 1, 1, 0);

        tmpActor.setPosition((float) (STAR_POSITIONS[starIndex] * barWidth) - ((float) (tmpActor.getWidth() / 2)), ((barActor.getHeight() / 2)) - (tmpActor.getHeight() / 2));

        stars[starIndex] = tmpActor;
        addActor(tmpActor);

        tmpImg.addAction(ParallelGroup.of(
                Actions.sequence(
                        Actions.scaleTo(0.9f, 0.9f, 0.4f, Interpolation.smooth2),
                        Actions.alpha(1, 0.3f, Interpolation.smooth2))
        ));

        tmpActor.addAction(ParallelGroup.of(
                Actions.delay(0.3f),
                new Action() {
                    @Override
                    public boolean act(float delta) {
                        tmpActor.restartIfFinished();
                        return true;
                    }
                }
        ));
    }

    @Override
    public void reset() {
        LevelLoader lvl = LevelLoader.instance;
        oneStarTime = lvl.starOne;
        twoStarTime = lvl.starTwo;
        threeStarTime = lvl.starThree;
        lastTime = 0;
        maxTime = threeStarTime * 1.0;

        for (int i = 0; i < stars.length; ++i) {
            if (stars[i] != null) {
                stars[i].clearActions();
                stars[i].remove();
                stars[i] = null;
            }
        }
        
        barImage.setU2((float) barLeft);
        barActor.setWidth(0);
    }
}
