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

public class MaskGroup extends Label {
    public static HashSet<MaskGroup> stageActors = new HashSet<MaskGroup>();
    public static boolean initialized;
    public Matrix4 transform;

    public MaskGroup(CharSequence text , BitmapFont font , Color color){
        super(text,new Label.LabelStyle(font,color));
        transform = new Matrix4().idt();
        initStageSet();
    }
    @Override
    public void setStage(Stage stage){
        super.setStage(stage);
        if(stage != null){
            stageActors.add(this);
        }else if(stageActors != null){
            stageActors.remove(this);

        }
    }
    public static void drawAllMasked(Batch batch,float alpha){
        if(!initialized){
            return;
        }
        ShaderProgram proj = GameContext.instance.labelShader;
        SpriteBatch mbatch =(SpriteBatch) batch;
        mbatch.setShader(proj);
        for (MaskGroup mg:stageActors) {
            mbatch.setTransformMatrix(mg.transform);
            mg.drawLabel(mbatch,alpha);
        }
        //removing it after we are done rendering all masks
        mbatch.setShader(null);
    }
    @Override
    public void draw(Batch batch,float alpha){
        // only remembers the current transform; the text is drawn later by drawAllMasked
        transform.set(((SpriteBatch)batch).getTransformMatrix());
    }
    public static void initStageSet(){
        if(!initialized){
            stageActors = new HashSet<MaskGroup>();
            initialized = true;
        }
    }
    private void drawLabel(Batch batch, float alpha){
        super.draw(batch, alpha);
    }
}
