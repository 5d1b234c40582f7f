/*
 * Shows a looping tutorial hint in which a finger image presses on one rectangle, slides to a
 * second one and snaps back, while a circle under the starting press swells and fades on each
 * press. Callers give the two rectangles through setRectangles, then toggleAnim(true) places both
 * images and attaches one endless action chain. toggleAnim(false) clears the actions and hides the
 * images. Both images start hidden, so nothing shows until the animation is enabled.
 */
package com.zentafen.three.game.tutorial;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import app.game.GameContext;
import app.effects.ScaledRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class FingerClickAnim extends Group {
   private Rectangle mFromRec;
   private Rectangle mToRec;
   private boolean mIsAnimEnabled;
   private Image mFingerClickImg;
   private Image mClickedCircle;

   public FingerClickAnim() {
      ScaledRegion fingerRegion = GameContext.newScaledRegion("in_game_tutorial", "finger_click", 0.6F);
      this.mFingerClickImg = new Image(fingerRegion, Scaling.stretch, Align.center);
      ScaledRegion circleRegion = GameContext.newScaledRegion("in_game_tutorial", "finger_click_circle", 1.0F);
      this.mClickedCircle = new Image(circleRegion, Scaling.stretch, Align.center);
      // The circle is added first so the finger draws on top of it.
      this.addActor(this.mClickedCircle);
      this.addActor(this.mFingerClickImg);
      this.mFingerClickImg.setVisible(false);
      this.mClickedCircle.setVisible(false);
   }

   public boolean isAnimEnabled() {
      return this.mIsAnimEnabled;
   }

   public void setRectangles(Rectangle fromRec, Rectangle toRec) {
      this.mFromRec = fromRec;
      this.mToRec = toRec;
   }

   public void toggleAnim(boolean enable) {
      // Acting only on a change of state stops a repeated enable from stacking a second endless
      // chain on the finger.
      if(enable && !this.mIsAnimEnabled) {
         this.mIsAnimEnabled = true;
         this.mFingerClickImg.setVisible(true);
         this.mClickedCircle.setVisible(true);
         // The rectangles must already be set; a call before setRectangles dereferences null
         // fields.
         float fromCenterX = this.mFromRec.x + this.mFromRec.width / 2.0F;
         // The fingertip sits at (10, 26) inside the finger image
         float fingerFromX = fromCenterX - 10.0F;
         // Places the image so the cell centre lies 26 below its top: a rect (0,100,60,60) and an
         // image 80 high give centre 130 and y = 130 + 26 - 80 = 76.
         float fingerFromY = this.mFromRec.y + this.mFromRec.height / 2.0F + 26.0F - this.mFingerClickImg.getHeight();
         float fingerToX = this.mToRec.x + this.mToRec.width / 2.0F - 10.0F;
         float fingerToY = this.mToRec.y + this.mToRec.height / 2.0F + 26.0F - this.mFingerClickImg.getHeight();
         this.mFingerClickImg.setX(fingerFromX);
         this.mFingerClickImg.setY(fingerFromY);
         // Later scale actions shrink and grow the finger around this local point, not its corner.
         this.mFingerClickImg.setOrigin(10.0F, 26.0F);
         float fromX = this.mFromRec.x;
         float fromWidth = this.mFromRec.width;
         float circleWidth = this.mClickedCircle.getWidth();
         // Centres the circle on the start rect: x 0, width 60 and a circle 40 wide give x = 0 +
         // 30 - 20 = 10.
         this.mClickedCircle.setX(fromX + fromWidth / 2.0F - circleWidth / 2.0F);
         float fromY = this.mFromRec.y;
         float fromHeight = this.mFromRec.height;
         float circleHeight = this.mClickedCircle.getHeight();
         this.mClickedCircle.setY(fromY + fromHeight / 2.0F - circleHeight / 2.0F);
         this.mClickedCircle.setOrigin(Align.center);
         // Zero-length steps reset the finger scale and the circle scale and alpha, so every
         // enable starts from the same look whatever a stopped run left behind.
         this.mFingerClickImg.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.0F),
               Actions.run(() -> {
                  this.mClickedCircle.addAction(Actions.scaleTo(1.0F, 1.0F, 0.0F));
               }),
               Actions.run(() -> {
                  this.mClickedCircle.addAction(Actions.fadeIn(0.0F));
               }),
               Actions.delay(0.4F),
               Actions.forever(Actions.sequence(Actions.scaleTo(0.85F, 0.85F, 0.2F),
                     Actions.parallel(Actions.delay(0.3F), Actions.run(() -> {
                        this.mClickedCircle.addAction(Actions.parallel(Actions.scaleTo(2.0F, 2.0F, 0.2F), Actions.fadeOut(0.2F)));
                     })),
                     Actions.moveTo(fingerToX, fingerToY, 0.7F, null),
                     Actions.delay(0.2F),
                     Actions.scaleTo(1.0F, 1.0F, 0.2F),
                     Actions.delay(0.2F),
                     Actions.sequence(Actions.moveTo(fingerFromX, fingerFromY, 0.1F, null),
                           Actions.run(() -> {
                              // Restoring the circle before the next press keeps each loop
                              // identical.
                              this.mClickedCircle.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.0F), Actions.fadeIn(0.1F)));
                           }),
                           Actions.delay(0.2F))))));
      } else if(!enable && this.mIsAnimEnabled) {
         this.mIsAnimEnabled = false;
         // Clearing both action lists ends the endless loop; positions and scales stay as they
         // were until the next enable resets them.
         this.mFingerClickImg.getActions().clear();
         this.mClickedCircle.getActions().clear();
         this.setRectangles(this.mFromRec, this.mToRec);
         this.mFingerClickImg.setVisible(false);
         this.mClickedCircle.setVisible(false);
      }

   }
}
