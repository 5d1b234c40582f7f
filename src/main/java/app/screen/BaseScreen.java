/*
 * Base for libGDX screens built on one scene2d Stage: create must be called first, making the
 * stage with a ScreenViewport and the given batch, since every other method uses it. The Screen
 * callbacks route through overridable methods: show sends input to the stage and then calls
 * onShow, render acts and draws via update, resize updates the viewport, hide calls onHide and
 * dispose frees the stage.
 */
package app.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

public abstract class BaseScreen implements Screen {
    public Stage stage;

    public BaseScreen create(Batch batch) {
        stage = new Stage(new ScreenViewport(), batch);
        return this;
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onBackPressed() {
    }

    public void reset2() {
    }

    public void update(float delta) {
        stage.act(delta);
        stage.draw();
    }

    public void resizeViewport(int width, int height) {
        // true recenters the camera, so stage coordinate 0,0 stays at the window's bottom-left
        // corner.
        stage.getViewport().update(width, height, true);
    }

    public void disposeStage() {
        stage.dispose();
    }

    public void addToStage(Actor actor) {
        stage.addActor(actor);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
        onShow();
    }

    @Override
    public void render(float delta) {
        update(delta);
    }

    @Override
    public void resize(int width, int height) {
        resizeViewport(width, height);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        onHide();
    }

    @Override
    public void dispose() {
        disposeStage();
    }
}
