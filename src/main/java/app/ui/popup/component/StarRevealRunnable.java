package app.ui.popup.component;

import game.state.GameStateHolder;
import app.game.boot.GameHelper;

public final class StarRevealRunnable
implements Runnable {
    public final StarRating rating;
    public final int starIndex;

    @Override
    public final void run() {
        StarRating starRating = this.rating;
        int n2 = this.starIndex;
        if (n2 + 1 == GameHelper.getStarCount(GameStateHolder.lives))
            starRating.animating = false;
    }
    public StarRevealRunnable(StarRating starRating, int starIndex) {
        this.rating = starRating;
        this.starIndex = starIndex;
    }
}
