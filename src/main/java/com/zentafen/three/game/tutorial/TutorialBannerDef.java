/*
 * Plain data holder for one tutorial banner, with defaults for unset fields.
 */
package com.zentafen.three.game.tutorial;

public class TutorialBannerDef {
   public String region;
   public String text;
   public int[] position = new int[0];
   public float scale = 1.0F;
   public boolean isContinue = false;
}
