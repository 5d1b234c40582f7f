/*
 * Plain data holder for one tutorial step, grouping cell lists, images and banners, all starting
 * as empty arrays rather than null.
 */
package com.zentafen.three.game.tutorial;

import java.lang.reflect.Array;

public class TutorialMoveDef {
   public String region;
   public String text;
   public int[][] disallowedCells;
   public int[][] visibleCells;
   public int[][] expectedMove;
   public TutorialImageDef[] images;
   public TutorialBannerDef[] tutorials;
   public boolean isContinueBtn;

   public TutorialMoveDef() {
      // Array.newInstance with dimensions {0, 0} builds an empty int[0][0], so the three cell
      // lists start non-null and a loop over them simply runs zero times.
      this.disallowedCells = (int[][])Array.newInstance(Integer.TYPE, new int[]{0, 0});
      this.visibleCells = (int[][])Array.newInstance(Integer.TYPE, new int[]{0, 0});
      this.expectedMove = (int[][])Array.newInstance(Integer.TYPE, new int[]{0, 0});
      this.images = new TutorialImageDef[0];
      this.tutorials = new TutorialBannerDef[0];
      this.isContinueBtn = false;
   }
}
