package app.effects;

import game.board.BoardStage;
import app.game.Dimensions;
import app.game.GameContext;
import app.nativead.adapter.views.a;
import c.c.a.u.a.j.r;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.zentafen.three.game.screens.GamePlayScreen;

public class FadeOverlay extends Group
{
    private float opacity;
    public FadeOverlay()
    {
        this(0.7f);
    }
    public FadeOverlay(float opacity)
    {
        setOpacity(opacity);
        setColor(Color.i);
    }

    public void setOpacity(float value)
    {
        opacity = value;
    }

    @Override
    public void draw(Batch batch, float wheelValue)
    {
        begin(batch, wheelValue);

        float w = ((BoardStage)GamePlayScreen.instance.stage).getBoardX() ;
        float h = ((BoardStage)GamePlayScreen.instance.stage).getBoardY();
        float cellSize = Dimensions.cellSize;

        mask(0, 0,
                (w * 2) + 480f,
                (h * 2) + 800f);

        end(batch);
    }

    public void fadeIn(float time, Runnable will)
    {
        clearActions();
        setVisible(true);
        getColor().a = 0.0f;
        addAction(a.C0(a.O(time),
                a.z0(()-> will.run())));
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
        addAction(a.O(time));
    }

    public void fadeOut()
    {
        fadeOut(0.5f);
    }

    public void fadeOut(float time)
    {
        clearActions();
        c.c.a.u.a.j.b fadeOut =
                a.P(time);
        r event = a.h(r.class);
        event.d=false;
        addAction(a.C0(fadeOut, event));
    }

    /* ********************** */

    public void begin(Batch batch, float wheelValue)
    {
        ((SpriteBatch)batch).end();

        a.g_2.glEnable(GL20.GL_BLEND);
        a.g_2.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        GameContext.instance.skin.u(((BoardStage) GamePlayScreen.instance.stage).a_5.a_5.f);
        GameContext.instance.skin.begin(ShapeRenderer.ShapeType.Filled);
        Color from = getColor();
        GameContext.instance.skin.setColor(from.r, from.g, from.b, from.a * wheelValue * opacity);
    }

    public void mask(float x, float y, float width, float height)
    {
        GameContext.instance.skin.rect(x,y,width,height);
    }

    public void end(Batch batch)
    {
        GameContext.instance.skin.end();
        a.g_2.glDisable(GL20.GL_BLEND);

        ((SpriteBatch)batch).begin();
    }
}
