/*
 * Draws a shadow pass for the board debris. A static setup compiles a shadow shader from two
 * internal shader files. Each draw swaps that shader into the sprite batch, renders every debris
 * piece shifted and shrunk, then restores the batch's previous shader. draw reads the static
 * shader without checking the flag.
 */
package c.f.a.a.l0.i.effects;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Actor;
import app.game.board.effect.Debris;
import app.effects.ActorRenderer;

public class ShadowRenderer extends Actor {

    /**
     * Set only after a successful compile, so a failed compile leaves it false and a later call
     * tries again.
     */
    public static boolean initialized;
    public static ShaderProgram shader;

    public static void initShader() {
        if(!initialized) {
            Files.FileType fileType = Files.FileType.Internal;
            FileHandle vert =
                    Gdx.files.getFileHandle(
                            "shaders//shadow.vert", fileType);
            FileHandle frag =
                    Gdx.files.getFileHandle(
                            "shaders//shadow.frag", fileType);
            final String vertTex = vert.readString();
            final String fragTex = frag.readString();

            shader = new ShaderProgram(vertTex, fragTex);
            if (!shader.isCompiled()) {
                Gdx.app.error("shadowShader", "compilation failed:\n" + shader.getLog());
                return;
            }

        }
        initialized = true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (Debris.initialized) {

            // The cast requires a SpriteBatch; any other Batch throws ClassCastException.
            SpriteBatch sb = (SpriteBatch) batch;
            ShaderProgram previousShader = sb.getShader();

            sb.setShader(ShadowRenderer.shader);

            for (Debris piece : Debris.debris) {
                TextureRegion sprite = piece.sprite;
                float scale = 0.6f;
                // Each shadow is shifted 20 units left and down from its piece and drawn at 0.6 of
                // the region size, with the piece's rotation.
                ActorRenderer.drawCenteredRotated(batch, sprite, piece.getX() - 20, piece.getY() - 20, sprite.getRegionHeight() * scale, sprite.getRegionWidth() * scale, piece.getRotation());
            }


            // Restoring the shader keeps later actors in the same batch from drawing with the
            // shadow shader.
            sb.setShader(previousShader);
        }
    }
}
