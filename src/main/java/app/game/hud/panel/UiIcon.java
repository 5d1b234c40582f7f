package app.game.hud.panel;

/**
 * Icon drawn at two-thirds scale, by default from the "in_game_ui" atlas.
 */
public  class UiIcon extends ScaledImage {

    public UiIcon(String atlasKey, String subTextureId) {
        super(atlasKey, subTextureId, 0.6667f, -1);
    }

    public UiIcon(String subTextureId) {
        super("in_game_ui", subTextureId, 0.6667f, -1);
    }
}
