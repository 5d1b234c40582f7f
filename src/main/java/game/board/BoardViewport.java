/*
 * Viewport that fixes its world size once from the screen's aspect ratio, holding one side at 480
 * or 800 and stretching the other to match. On each update it scales that world by the chosen
 * Scaling mode and centres it on screen. Gdx.graphics is cast to the Android backend class, so
 * construction expects that backend.
 */
package game.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.Viewport;

public class BoardViewport extends Viewport {

    public Scaling fitMode;

    public BoardViewport() {
        AndroidGraphics graphics = (AndroidGraphics) Gdx.graphics;
        int height = graphics.getHeight();
        int width = graphics.getWidth();

        // Tall screens keep a 480 wide world, wider ones keep an 800 high world
        if ((height / (float) width) >= 1.6666666f) {
            setWorldWidth(480f);
            // Example: a 1080 by 2400 screen has ratio 2.22, giving a world of 480 by about 1067.
            this.setWorldHeight((height / (float) width) * 480f);
            fitMode = Scaling.fillX;
        } else {
            // Example: a 1200 by 1600 screen has ratio 1.33, giving a 600 by 800 world.
            setWorldWidth((width / (float) height) * 800f);
            this.setWorldHeight(800f);
            fitMode = Scaling.fillY;
        }

        setCamera(new OrthographicCamera());
    }

    @Override
    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        Vector2 scaled = fitMode.apply(getWorldWidth(), getWorldHeight(), screenWidth, screenHeight);
        int viewportWidth = Math.round(scaled.x);
        int viewportHeight = Math.round(scaled.y);
        // When the scaled size exceeds the screen these offsets go negative, so the overflow is
        // cropped evenly on both sides.
        int screenX = (screenWidth - viewportWidth) / 2;
        int screenY = (screenHeight - viewportHeight) / 2;
        setScreenX(screenX);
        setScreenY(screenY);
        setScreenWidth(viewportWidth);
        setScreenHeight(viewportHeight);
        apply(centerCamera);
    }

}
