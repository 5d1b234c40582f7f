/*
 * Shows a centred logo on a white screen and uses its first drawn frame to trigger the boot work.
 * show arms a flag, and the next render draws the logo and posts GameBootstrap.instance, clearing
 * the flag so the post happens once per show. dispose frees the logo texture one second later
 * instead of at once.
 */
package app.game.boot;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Timer;

import com.badlogic.gdx.backends.android.AndroidGL20;

public class LogoScreen extends ScreenAdapter {
   public float logoHeight;
   public Batch batch;
   /**
    * Set by show and cleared by the first render after it.
    */
   public boolean shown;
   public Texture logoTexture;
   public float logoX;
   public float logoY;
   public float logoWidth;

   public LogoScreen(Batch batch) {
      // The logo spans 95% of the screen width and is centred on the screen.
      AndroidGraphics graphics = (AndroidGraphics) Gdx.graphics;
      int width = graphics.getWidth();
      float scaledWidth = width * 0.95F;
      this.logoWidth = scaledWidth;
      // Example: width 1080 gives a 1026 by 738.72 logo at x = 27; on a 1920-high screen, y =
      // 590.64.
      float scaledHeight = this.logoHeight = 0.72F * scaledWidth;
      this.logoX = (width - scaledWidth) / 2.0F;
      this.logoY = (graphics.getHeight() - scaledHeight) / 2.0F;
      this.shown = false;
      this.batch = batch;
      Files.FileType type = Files.FileType.Internal;
      FileHandle file = Gdx.files.getFileHandle("textures//logo.jpg", type);
      // A null format means the format is taken from the file, and false means no mipmaps are
      // built.
      Texture texture = this.logoTexture = new Texture(file, null, false);
      Texture.TextureFilter linear = Texture.TextureFilter.Linear;
      texture.setFilter(linear, linear);
   }

   @Override
   public void dispose() {
      // The libGDX Timer runs the task one second later, so the texture is still alive when this
      // method returns.
      Timer.schedule(new Timer.Task() {
         @Override
         public void run() {
            LogoScreen.this.logoTexture.dispose();
         }
      }, 1.0F);
   }

   @Override
   public void render(float delta) {
      ((AndroidGL20)Gdx.gl20).glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
      ((AndroidGL20)Gdx.gl).glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
      ((SpriteBatch)this.batch).begin();
      ((SpriteBatch)this.batch).draw(this.logoTexture, this.logoX, this.logoY, this.logoWidth, this.logoHeight);
      ((SpriteBatch)this.batch).end();
      // The boot work runs once, after the logo has been drawn the first time.
      if (this.shown) {
         this.shown = false;
         // postRunnable runs the bootstrap at the start of a later frame, after this frame's logo
         // has been drawn.
         Gdx.app.postRunnable(GameBootstrap.instance);
      }

   }

   @Override
   public void show() {
      // Arms the one-shot boot trigger that render checks.
      this.shown = true;
   }
}
