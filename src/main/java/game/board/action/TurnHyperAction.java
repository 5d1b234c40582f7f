/*
 * One-shot action that sets its Gem actor's type to 4 and plays sound 52.
 */
package game.board.action;

import app.assets.SoundManager;
import game.gem.actor.Gem;

public class TurnHyperAction extends OnceAction {
    @Override
    public void execute() {
        ((Gem) actor).setType(4);
        SoundManager.playSound(52);
    }
}
