package app.game.boot;

import android.content.res.AssetManager;

import c.c.a.m;
import c.c.a.p.a.h;
import c.c.a.p.a.i;
import c.c.a.p.a.j;
import c.c.a.r.k;
import c.c.a.v.g0;

import com.badlogic.gdx.backends.android.AndroidGL20;

import app.nativead.adapter.views.GameApp;

public class LogoScreen extends m {
   public float logoHeight;
   public c.c.a.r.q.b batch;
   public boolean shown;
   public k logoTexture;
   public float logoX;
   public float logoY;
   public float logoWidth;

   public LogoScreen(c.c.a.r.q.b batch) {
      // The logo spans 95% of the screen width and is centred on the screen.
      j graphics = (j) GameApp.graphics;
      int width = graphics.b_3;
      float scaledWidth = width * 0.95F;
      this.logoWidth = scaledWidth;
      float scaledHeight = this.logoHeight = 0.72F * scaledWidth;
      this.logoX = (width - scaledWidth) / 2.0F;
      this.logoY = (graphics.c_4 - scaledHeight) / 2.0F;
      this.shown = false;
      this.batch = batch;
      Object managedTextures = k.h;
      AssetManager assets = ((i) GameApp.application).c_4;
      c.c.a.c_2.a type = c.c.a.c_2.a.Internal;
      h file = new h(assets, "textures//logo.jpg", type);
      k texture = this.logoTexture = new k(file, null, false);
      k.a linear = k.a.Linear;
      texture.e(linear, linear);
   }

   @Override
   public void a() {
      g0.b(new g0.a() {
         @Override
         public void run() {
            LogoScreen.this.logoTexture.a();
         }
      }, 1.0F);
   }

   @Override
   public void b(float delta) {
      ((AndroidGL20)GameApp.gl20).glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
      ((AndroidGL20)GameApp.gl).glClear(16640);
      ((c.c.a.r.q.m)this.batch).d();
      c.c.a.r.q.b batch = this.batch;
      k texture = this.logoTexture;
      float x = this.logoX;
      float y = this.logoY;
      float width = this.logoWidth;
      float height = this.logoHeight;
      ((c.c.a.r.q.m)batch).e(texture, x, y, width, height);
      ((c.c.a.r.q.m)this.batch).r();
      // The boot work runs once, after the logo has been drawn the first time.
      if (this.shown) {
         this.shown = false;
         GameApp.events.j(GameBootstrap.instance);
      }

   }

   @Override
   public void show() {
      this.shown = true;
   }
}
