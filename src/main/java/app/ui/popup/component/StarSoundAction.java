/*
 * One-shot action that plays a sound for one star, using id 100 plus the star index, so stars 0, 1
 * and 2 play 100, 101 and 102.
 */
package app.ui.popup.component;

import game.board.action.OnceAction;
import app.assets.SoundManager;

public class StarSoundAction extends OnceAction {

    public final int starIndex;

    public StarSoundAction(StarRating rating, int starToPlay) {
        starIndex = starToPlay;
    }

    @Override
    public void execute() {
        SoundManager.playSound(starIndex + 100);
    }
}
