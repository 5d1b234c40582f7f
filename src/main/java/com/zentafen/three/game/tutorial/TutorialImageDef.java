/*
 * Plain data holder naming an atlas region and its placement as percentage floats.
 */
package com.zentafen.three.game.tutorial;

public class TutorialImageDef {
   public String region;
   public String atlas;
   public float percentX;
   public float percentY;
   public float percentWidth;
   public float percentHeight;
}
