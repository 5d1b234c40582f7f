/*
 * A button showing the pause_btn icon that runs PauseAction.INSTANCE when clicked.
 */
package app.game.hud.panel;

public class PauseButton extends ActionButton {
    public PauseButton() {
        super("pause_btn", PauseAction.INSTANCE);
    }
}
