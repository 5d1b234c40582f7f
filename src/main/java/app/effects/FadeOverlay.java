/*
 * Draws a tinted filled rectangle over the board and fades it in or out with scene2d alpha
 * actions. Drawing interrupts the sprite batch: begin ends the batch, enables alpha blending and
 * starts the shared shape renderer with the board camera. mask adds the rectangle, and end closes
 * the renderer and restarts the batch. The three must be called in that order inside a batch pass.
 */
package app.effects;

import game.board.BoardStage;
import app.game.GameContext;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.VisibleAction;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.zentafen.three.game.screens.GamePlayScreen;

public class FadeOverlay extends Group
{
    /**
     * Multiplies the actor's and parent's alpha when drawing; with the default 0.7, a fully
     * faded-in black overlay is drawn at 70 percent opacity.
     */
    private float opacity;
    public FadeOverlay()
    {
        this(0.7f);
    }
    public FadeOverlay(float opacity)
    {
        setOpacity(opacity);
        setColor(Color.BLACK);
    }

    public void setOpacity(float value)
    {
        opacity = value;
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        begin(batch, parentAlpha);

        float w = ((BoardStage)GamePlayScreen.instance.stage).getBoardX() ;
        float h = ((BoardStage)GamePlayScreen.instance.stage).getBoardY();

        // The rectangle starts at the origin and spans twice the board offsets plus 480 by 800;
        // with offsets 40 and 60 it is 560 wide and 920 high.
        mask(0, 0,
                (w * 2) + 480f,
                (h * 2) + 800f);

        end(batch);
    }

    public void fadeIn(float time, Runnable onDone)
    {
        clearActions();
        setVisible(true);
        getColor().a = 0.0f;
        // Clearing actions first stops a running fade-out from hiding the overlay later; onDone
        // runs only once the fade reaches full alpha.
        addAction(Actions.sequence(Actions.fadeIn(time),
                Actions.run(()-> onDone.run())));
    }

    public void fadeIn()
    {
        fadeIn(0.35f);
    }

    public void fadeIn(float time)
    {
        clearActions();
        setVisible(true);
        getColor().a = 0.0f;
        addAction(Actions.fadeIn(time));
    }

    public void fadeOut()
    {
        fadeOut(0.5f);
    }

    public void fadeOut(float time)
    {
        clearActions();
        AlphaAction fadeOut =
                Actions.fadeOut(time);
        VisibleAction event = Actions.action(VisibleAction.class);
        event.setVisible(false);
        // The overlay is hidden only after alpha reaches zero, so the whole fade stays visible.
        addAction(Actions.sequence(fadeOut, event));
    }

    /* ********************** */

    public void begin(Batch batch, float parentAlpha)
    {
        ((SpriteBatch)batch).end();

        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        GameContext.instance.shapeRenderer.setProjectionMatrix(((BoardStage) GamePlayScreen.instance.stage).getViewport().getCamera().combined);
        GameContext.instance.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        Color from = getColor();
        GameContext.instance.shapeRenderer.setColor(from.r, from.g, from.b, from.a * parentAlpha * opacity);
    }

    public void mask(float x, float y, float width, float height)
    {
        GameContext.instance.shapeRenderer.rect(x,y,width,height);
    }

    public void end(Batch batch)
    {
        GameContext.instance.shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);

        ((SpriteBatch)batch).begin();
    }
}
