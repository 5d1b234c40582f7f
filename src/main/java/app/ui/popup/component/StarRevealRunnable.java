/*
 * Runs at the end of one star's reveal and lowers the rating's animating flag only when that star
 * is the last earned one, e.g. index 2 when three stars are earned.
 */
package app.ui.popup.component;

import game.state.GameStateHolder;
import app.game.boot.GameHelper;

public final class StarRevealRunnable
implements Runnable {
    public final StarRating rating;
    public final int starIndex;

    @Override
    public final void run() {
        if (this.starIndex + 1 == GameHelper.getStarCount(GameStateHolder.score))
            this.rating.animating = false;
    }
    public StarRevealRunnable(StarRating starRating, int starIndex) {
        this.rating = starRating;
        this.starIndex = starIndex;
    }
}
