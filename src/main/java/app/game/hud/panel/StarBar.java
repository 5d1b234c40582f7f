/*
 * Draws a score progress bar with three star thresholds that fills as the shown score of a
 * ScoreLabel rises. Each frame act reads that score, works out which of four segments it falls in
 * and crops both the texture's right U coordinate and the actor width to the same fraction. When
 * the score passes a threshold, showStar adds an animated star at that point. reset reloads the
 * thresholds from the level loader, removes placed stars and empties the bar, and it must run
 * after the stars array and bar texture exist.
 */
package app.game.hud.panel;

import app.effects.PulsingActor;
import app.game.GameContext;
import game.hud.OverlayPanel;
import app.level.loader.LevelLoader;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import app.ui.popup.PopupManager;
import c.g.scene.PopupAwareSequence;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class StarBar extends OverlayPanel {

    /** Positions of the three stars as fractions of the bar width. */
    public static final double[] STAR_POSITIONS = new double[]{0.397, 0.688, 0.969};

    public TextureRegion barImage;
    public Image barActor;
    /**
     * barLeft and barRight are the texture's U coordinates, not pixels; barWidth is the full pixel
     * width of the uncropped image.
     */
    public double barLeft;
    public double barRight;
    public double barWidth;

    public Group[] stars;
    public ScoreLabel scoreLabel;
    public double oneStarScore;
    public double twoStarScore;
    public double threeStarScore;
    public double lastScore;
    public double maxScore;
    /**
     * Star positions in U-coordinate units measured from barLeft, used to crop the texture, while
     * STAR_POSITIONS times barWidth gives the matching pixel width.
     */
    public double[] starOffsets = new double[3];

    public StarBar(ScoreLabel label) {
        super();
        scoreLabel = label;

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

        // While any popup is open, the bar freezes and lastScore is left unchanged, so thresholds
        // crossed during the popup are still detected on the first frame after it closes.
        if (!PopupManager.getInstance().isEmpty())
            return;

        double previousScore = lastScore;
        lastScore = (float) scoreLabel.shownScore;

        // Example: with oneStarScore 1000 and a shown score of 500, stretch is 0.5, so the bar
        // shows half the U span up to the first star and is 0.5 * 0.397 * barWidth pixels wide.
        if (lastScore < oneStarScore) {
            double stretch = lastScore / oneStarScore;
            stretch = MathUtils.clamp(stretch, 0, 1);

            barImage.setU2((float) (barLeft + stretch * starOffsets[0]));
            barActor.setWidth((float) (stretch * STAR_POSITIONS[0] * barWidth));
        } else if (lastScore < twoStarScore) {
            // A star appears only on the frame its threshold is crossed, because previousScore is
            // below the threshold just once; a jump over several thresholds in one frame shows
            // every star passed.
            if (previousScore < oneStarScore)
                showStar(0);

            double stretch = (lastScore - oneStarScore) / (twoStarScore - oneStarScore);
            stretch = MathUtils.clamp(stretch, 0, 1);

            barImage.setU2((float) (barLeft + starOffsets[0] + stretch * (starOffsets[1] - starOffsets[0])));
            barActor.setWidth((float) ((STAR_POSITIONS[0] * barWidth) + stretch * ((STAR_POSITIONS[1] - STAR_POSITIONS[0]) * barWidth)));
        } else if (lastScore < threeStarScore) {
            if (previousScore < oneStarScore)
                showStar(0);
            if (previousScore < twoStarScore)
                showStar(1);

            double stretch = (lastScore - twoStarScore) / (threeStarScore - twoStarScore);
            stretch = MathUtils.clamp(stretch, 0, 1);

            barImage.setU2((float) (barLeft + starOffsets[1] + stretch * (starOffsets[2] - starOffsets[1])));
            barActor.setWidth((float) ((STAR_POSITIONS[1] * barWidth) + stretch * ((STAR_POSITIONS[2] - STAR_POSITIONS[1]) * barWidth)));
        } else {
            if (previousScore < oneStarScore)
                showStar(0);
            if (previousScore < twoStarScore)
                showStar(1);
            if (previousScore < threeStarScore)
                showStar(2);

            // reset sets maxScore equal to threeStarScore, so with those values this branch is
            // skipped and the bar stays at the third star's position.
            if (maxScore > threeStarScore) {
                double stretch = MathUtils.clamp(lastScore, 0, maxScore);
                stretch = MathUtils.clamp((stretch - threeStarScore) / (maxScore - threeStarScore), 0, 1);

                barImage.setU2((float) (barLeft + starOffsets[2] + stretch * (barRight - barLeft - starOffsets[2])));
                barActor.setWidth((float) ((STAR_POSITIONS[2] * barWidth) + stretch * ((1 - STAR_POSITIONS[2]) * barWidth)));
            }
        }
    }

    /**
     * Stars start invisible at scale 0, centred horizontally on the star position and vertically
     * on the bar. They grow to 0.9 and then fade in, and after 0.3 seconds the pulse is started
     * once, because the inline action returns true on its first call.
     */
    public void showStar(int starIndex) {
        final Actor starImage = new Image(GameContext.getAtlasRegion("in_game_ui", "up_ui_star"));
        final PulsingActor starActor = new PulsingActor(starImage, 0.3, 1.2);

        starImage.setOrigin(Align.center);
        starImage.setScale(0);
        starImage.setColor(1, 1, 1, 0);

        starActor.setPosition((float) (STAR_POSITIONS[starIndex] * barWidth) - ((float) (starActor.getWidth() / 2)), ((barActor.getHeight() / 2)) - (starActor.getHeight() / 2));

        // Stored so that reset can clear and remove the star later.
        stars[starIndex] = starActor;
        addActor(starActor);

        starImage.addAction(PopupAwareSequence.of(
                Actions.sequence(
                        Actions.scaleTo(0.9f, 0.9f, 0.4f, Interpolation.smooth2),
                        Actions.alpha(1, 0.3f, Interpolation.smooth2))
        ));

        starActor.addAction(PopupAwareSequence.of(
                Actions.delay(0.3f),
                new Action() {
                    @Override
                    public boolean act(float delta) {
                        starActor.restartIfFinished();
                        return true;
                    }
                }
        ));
    }

    @Override
    public void reset() {
        LevelLoader loader = LevelLoader.instance;
        oneStarScore = loader.starOne;
        twoStarScore = loader.starTwo;
        threeStarScore = loader.starThree;
        lastScore = 0;
        maxScore = threeStarScore * 1.0;

        // Clears actions before removal so that no pending star animation keeps running on a
        // detached actor.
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
