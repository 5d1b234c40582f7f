/*
 * Level-select screen. It draws the same covering background as the menu, then fills contentTable
 * with a title, two partitions, a LevelMap of the current world placed between them, and paging
 * arrows. updateArrows sets each arrow's image and click action from the map's paging state. The
 * arrows' scroll runnables receive this screen. Back either returns to the menu or hides the table
 * and opens the worlds popup. fadeIn brings the table back.
 */
package com.zentafen.three.game.screens;

import app.game.GameContext;
import app.game.hud.panel.UiIcon;
import app.game.action.DecreaseScrollRunnable;
import app.game.action.IncreaseScrollRunnable;
import app.game.boot.GameHelper;
import app.ui.levels.LevelMap;
import app.ui.popup.PopupManager;
import app.ui.popup.WorldsPopup;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import platform.shared.DisplayUnits;
import game.board.BoardStage;

import com.zentafen.three.game.screen.world.logic.WorldInfo;

public abstract class SelectScreen extends PredefinedFillScreen {
    public LevelMap levelGrid;
    public UiIcon leftArrow;
    public UiIcon rightArrow;
    /**
     * The table is detached while the worlds popup is shown; fadeIn treats a null parent as that
     * hidden state.
     */
    public Group contentTable;

    @Override
    public void onShow() {

        Texture worldBackgroundsTexture = GameContext.getAssetTexture("levels_bg.jpg");
        worldBackgroundsTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        final Actor image = new Image(worldBackgroundsTexture);

        float scale = ((BoardStage) stage).getViewport().getWorldHeight() / image.getHeight();
        if (scale > 1) {
            image.setSize(image.getWidth() * scale, image.getHeight() * scale);
        }

        scale = ((BoardStage) stage).getViewport().getWorldWidth() / image.getWidth();
        if (scale > 1) {
            image.setSize(image.getWidth() * scale, image.getHeight() * scale);
        }

        image.setX(240f - image.getWidth() / 2);
        image.setY(400f - image.getHeight() / 2);

        stage.getRoot().addActor(image);
        PopupManager.attachTo(stage.getRoot());


        contentTable = new Group();
        contentTable.setSize(480f, stage.getViewport().getWorldHeight());
        // Shifts the table down by boardY, so its y = 0 lies boardY below the root's origin.
        contentTable.setPosition(0,-((BoardStage)stage).getBoardY());
        WorldInfo world = GameContext.currentState().currentWorld;

        UiIcon title = new UiIcon("levels_screen", "title");
        title.setPosition(contentTable.getWidth()/2f - title.getWidth()/2f, contentTable.getHeight()-title.getHeight()-15f);
        contentTable.addActor(title);
        UiIcon partition = new UiIcon("levels_screen", "partition");
        partition.setPosition(contentTable.getWidth()/2f - partition.getWidth()/2f, title.getY()-partition.getHeight()-5f);
        contentTable.addActor(partition);
        // Height of the arrow row: 50 display units in stage units plus 30. The lower partition
        // sits 100 above it.
        float y = DisplayUnits.toPixels(50) / GameHelper.getGameScale()+30f;
        UiIcon partition2 = new UiIcon("levels_screen", "partition");
        partition2.setPosition(contentTable.getWidth()/2f - partition2.getWidth()/2f, 100+y);
        contentTable.addActor(partition2);
        // 480 is taken as the grid's height, and diff2 is half the space left between the
        // partitions. Example: upper partition y 700 and lower partition top 200 give (700 − 200 −
        // 480) / 2 = 10, so the grid is placed at y 690.
        float diff = 480f;
        // Center the level grid between the two partitions
        float diff2 = (partition.getY()-partition2.getTop()-diff)/2f;
        levelGrid = new LevelMap(world);
        levelGrid.setPosition(3, partition.getY() - diff2);
        contentTable.addActor(levelGrid);

        leftArrow = new UiIcon("levels_screen", levelGrid.hasPreviousPage()?"left":"left_empty");
        leftArrow.setPosition(240 - leftArrow.getWidth() / 2 - 150, y);
        contentTable.addActor(leftArrow);
        // firstLevel + 15 is the last level on a 16-level page. Right is empty when that level is
        // beyond unlockedLevel. Example: firstLevel 17 and unlocked 30 give 32 > 30, so right is
        // empty; firstLevel 1 and unlocked 20 give 16, so right is active.
        rightArrow = new UiIcon("levels_screen", levelGrid.firstLevel + 16 - 1 > levelGrid.unlockedLevel?"right_empty":"right");
        rightArrow.setPosition(240 - rightArrow.getWidth() / 2 + 150, y);
        contentTable.addActor(rightArrow);
        updateArrows();
    }

    @Override
    public void onBackPressed() {

        // Any open popup, the worlds popup included, sends back to the menu screen.
        if (!PopupManager.getInstance().isEmpty()) {
            GameContext.instance.showScreen(NewMenuScreen.class);
        } else {
            // If the table is still attached, it fades out over 0.2 s and is then removed.
            if(contentTable.getParent()!=null) {
                addToStage(contentTable);
                contentTable.addAction(Actions.sequence(Actions.fadeOut(0.2F),Actions.removeActor()));
            }
            PopupManager.getInstance().show(new WorldsPopup());
        }

    }

    public void fadeIn(){
        // The parent check stops the table being added twice; it starts transparent and fades in
        // over 0.2 s.
        if(contentTable.getParent() == null){
            contentTable.setColor(1,1,1,0);
            addToStage(contentTable);
            contentTable.addAction(Actions.fadeIn(0.2f));
        }
    }

    public final void updateArrows() {
        // A page shows 16 levels
        rightArrow.image.setDrawable(GameContext.getSkinDrawable("levels_screen", (levelGrid.firstLevel + 16 - 1 > levelGrid.unlockedLevel) ? "right_empty" : "right"));

        // A full-but-locked page gets its click action reset, so the empty arrow does nothing when
        // tapped.
        if (levelGrid.firstLevel + 16 - 1 > levelGrid.unlockedLevel) {
            GameHelper.withResetAction(rightArrow);
        } else {
            GameHelper.withClickAction(rightArrow, new IncreaseScrollRunnable(this));
        }

        leftArrow.image.setDrawable(GameContext.getSkinDrawable("levels_screen", levelGrid.hasPreviousPage()?"left":"left_empty"));

        if (levelGrid.hasPreviousPage()) {
            GameHelper.withClickAction(leftArrow, new DecreaseScrollRunnable(this));
        } else {
            GameHelper.withResetAction(leftArrow);
        }
    }
}
