/*
 * Ad-free popup button that switches between a waiting look with a countdown and a clickable look,
 * following the shared ad watch timer. The constructor picks the first look from remainingSeconds.
 * act checks again every frame and switches only when whether the countdown is attached disagrees
 * with the timer.
 */
package app.ui.popup.component;

import app.game.GameContext;
import app.game.boot.GameHelper;
import game.ui.feedback.SoundClickListener;
import com.badlogic.gdx.utils.Align;

public class AdFreeButton extends PopupButton {

    public WaitTimerLabel countdown;
    public Runnable onClick;

    public AdFreeButton(String bgName, Runnable onclick) {
        // While the timer runs, the parent gets a null action, so it fits only a click sound and
        // the button does nothing.
        super(bgName, GameContext.instance.adWatchTimer.remainingSeconds > 0 ? "ad_free_wait_btn" : "ad_free_btn", 1, GameContext.instance.adWatchTimer.remainingSeconds > 0 ? null : onclick);

        onClick = onclick;
        countdown = new WaitTimerLabel();
        countdown.setPosition(icon.getX(Align.center) + 10, icon.getY(Align.center) + 0);
        if (GameContext.instance.adWatchTimer.remainingSeconds > 0)
            addActor(countdown);


    }

    @Override
    public void act(float delta) {
        super.act(delta);
        //if not already updated
        if (GameContext.instance.adWatchTimer.remainingSeconds > 0 && countdown.getParent() == null) {
            icon.image.setDrawable(GameContext.getSkinDrawable("popups", "ad_free_wait_btn"));
            countdown.reset();

            addActor(countdown);

            clearListeners();
            addListener(new SoundClickListener(18));
        } else if (GameContext.instance.adWatchTimer.remainingSeconds == 0 && countdown.getParent() != null) {
            icon.image.setDrawable(GameContext.getSkinDrawable("popups", "ad_free_btn"));

            countdown.remove();

            GameHelper.withClickAction(this, onClick);
        }
    }

}
