/*
 * A button showing the hint_btn icon that runs HintAction.INSTANCE when clicked.
 */
package app.game.hud.panel;

public class HintButton extends ActionButton {
    public HintButton() {
        super("hint_btn", HintAction.INSTANCE);
    }
}
