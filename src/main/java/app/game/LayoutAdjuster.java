/*
 * Keeps the ad layout from rising more than 50 dp above the bottom of the libGDX surface: when its
 * top moves higher, the layout is laid out again.
 */
package app.game;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.zentafen.three.game.AndroidLauncher;

public class LayoutAdjuster implements View.OnLayoutChangeListener {
    public final AndroidLauncher launcher;

    public LayoutAdjuster(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        int gdxFooterPosY = ((AndroidGraphics) Gdx.graphics).getHeight();
        int adLayoutHeight = bottom - top;
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, Resources.getSystem().getDisplayMetrics());
        // With a 1920-pixel surface and density 3, the margin is 150 px, so a top of 1600 is moved
        // to 1770 and the height stays the same.
        if (top < gdxFooterPosY - margin) {
            launcher.adLayout.layout(left, gdxFooterPosY - margin, right, gdxFooterPosY - margin + adLayoutHeight);
        }
    }
}
