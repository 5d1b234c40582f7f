/*
 * Draws a label's text with the shared label shader set on the sprite batch, then sets the shader
 * back to null so later drawing uses the batch default.
 */
package app.effects;

import app.game.GameContext;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ShaderLabel  extends Label{
    public ShaderLabel(CharSequence text , BitmapFont font , Color color){
        super(text,new Label.LabelStyle(font,color));
    }
    @Override
    public void draw(Batch batch,float alpha){
        ShaderProgram shader = GameContext.instance.labelShader;
        // Needs a SpriteBatch; any other Batch fails this cast.
        SpriteBatch spriteBatch =(SpriteBatch) batch;
        spriteBatch.setShader(shader);
        super.draw(spriteBatch,alpha);
        //back to the default shader
        spriteBatch.setShader(null);

    }
}
