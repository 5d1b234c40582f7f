/*
 * Defers label text drawing. In the stage's draw pass each label only copies the batch transform,
 * and drawAll later draws every label on a stage with the shared label shader and that transform.
 * Labels join a static set when given a stage and leave it when removed from one. The set is
 * created on the first construction.
 */
package app.effects;

import app.game.GameContext;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.HashSet;

public class DeferredLabel extends Label {
    /**
     * Every label currently on a stage; it is a HashSet, so drawAll visits them in no fixed order.
     */
    public static HashSet<DeferredLabel> stageLabels = new HashSet<DeferredLabel>();
    public static boolean initialized;
    public Matrix4 transform;

    public DeferredLabel(CharSequence text , BitmapFont font , Color color){
        super(text,new Label.LabelStyle(font,color));
        transform = new Matrix4().idt();
        initStageSet();
    }
    @Override
    public void setStage(Stage stage){
        super.setStage(stage);
        if(stage != null){
            stageLabels.add(this);
        }else if(stageLabels != null){
            stageLabels.remove(this);

        }
    }
    public static void drawAll(Batch batch,float alpha){
        // Nothing is drawn until at least one label has been constructed.
        if(!initialized){
            return;
        }
        ShaderProgram shader = GameContext.instance.labelShader;
        SpriteBatch spriteBatch =(SpriteBatch) batch;
        spriteBatch.setShader(shader);
        for (DeferredLabel label:stageLabels) {
            // A label not drawn since joining a stage still has the identity matrix from its
            // constructor.
            spriteBatch.setTransformMatrix(label.transform);
            label.drawLabel(spriteBatch,alpha);
        }
        //removing it after we are done rendering all labels
        spriteBatch.setShader(null);
    }
    @Override
    public void draw(Batch batch,float alpha){
        // only remembers the current transform; the text is drawn later by drawAll
        transform.set(((SpriteBatch)batch).getTransformMatrix());
    }
    public static void initStageSet(){
        if(!initialized){
            stageLabels = new HashSet<DeferredLabel>();
            initialized = true;
        }
    }
    private void drawLabel(Batch batch, float alpha){
        super.draw(batch, alpha);
    }
}
