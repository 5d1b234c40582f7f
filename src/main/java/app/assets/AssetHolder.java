/*
 * Pairs a texture with a text label, which defaults to "nothing".
 */
package app.assets;

import com.badlogic.gdx.graphics.Texture;

public class AssetHolder {

    public Texture asset;
    public String label;

    public AssetHolder() {
        this.label = "nothing";
    }
}
