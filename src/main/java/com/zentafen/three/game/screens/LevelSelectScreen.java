/*
 * Level selection screen that runs the inherited show setup, then fades in.
 */
package com.zentafen.three.game.screens;

public class LevelSelectScreen extends SelectScreen {

    @Override
    public void show() {
        super.show();
        // Called after super.show() so the inherited setup runs before the fade.
        fadeIn();
    }

}
