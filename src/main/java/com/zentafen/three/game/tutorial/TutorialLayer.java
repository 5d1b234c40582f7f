/*
 * Darkens a 480 by 800 overlay everywhere except chosen board cells, limits touches to chosen
 * cells, shows banners and runs the finger hint. Cells given as {row, column} are turned into
 * rectangles by createCellRect. setVisibleRects splits one full-size mask into non-overlapping
 * pieces around the visible cells, and draw fills those pieces plus strips around the board offset
 * before drawing child actors on top. setExpectedMove only arms the hint; act starts it once the
 * overlay alpha reaches 1. clear removes banners, masks and restrictions and stops the hint.
 */
package com.zentafen.three.game.tutorial;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import app.game.GameContext;
import app.effects.FadeOverlay;
import app.ingame.hud.GameBoard;
import game.board.BoardStage;
import ui.hud.tutorial.TutorialBanner;

import com.zentafen.three.game.screens.GamePlayScreen;

import java.util.Iterator;

public class TutorialLayer extends FadeOverlay {
   /**
    * A zero-length array means no restriction: isCellTouchable and isCellVisible return true when
    * their arrays are empty.
    */
   private static final Rectangle[] DUMMY = new Rectangle[0];
   private GameBoard mBoard;
   private Array<Rectangle> maskRects;
   private Rectangle[] visibleRects;
   private Rectangle[] touchableRecs;
   private Array<Actor> actors;
   private boolean isFingerEnableWaiting;
   private FingerClickAnim fingerClickAnim;

   public TutorialLayer(GameBoard board) {
      this.setSize(480.0F, 800.0F);
      this.maskRects = new Array<>(false, 16);
      this.visibleRects = DUMMY;
      this.touchableRecs = DUMMY;
      this.actors = new Array<>();
      this.fingerClickAnim = new FingerClickAnim();
      this.mBoard = board;
      this.addActor(this.fingerClickAnim);
      this.setTouchable(Touchable.enabled);
   }

   /**
    * Cells are board width / 8 square, counted from the board bottom: width 480, boardY 100, row
    * 2, column 3 give (180, 220, 60, 60).
    */
   private Rectangle createCellRect(int row, int column) {
      float size = this.mBoard.getWidth();
      size /= 8.0F;
      float boardY = this.mBoard.getY();
      return new Rectangle((float)column * size, (float)row * size + boardY, size, size);
   }

   @Override
   public void act(float delta) {
      super.act(delta);
      // Waiting for full opacity keeps the hint from starting under a half-faded overlay; clearing
      // the flag makes the start happen once per expected move.
      if(this.isFingerEnableWaiting && this.getColor().a == 1.0F) {
         this.isFingerEnableWaiting = false;
         this.fingerClickAnim.toggleAnim(true);
      }

   }

   @Override
   public void clear() {
      // Only banners tracked in actors are removed; the finger animation stays a child and is
      // stopped below instead.
      Iterator iterator = this.actors.iterator();

      while(iterator.hasNext()) {
         ((Actor)iterator.next()).remove();
      }

      this.maskRects.clear();
      this.actors.clear();
      this.touchableRecs = DUMMY;
      this.visibleRects = DUMMY;
      this.fingerClickAnim.toggleAnim(false);
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      this.begin(batch, parentAlpha);
      // The shape renderer takes the batch projection so masks line up with sprites; the cast
      // requires the batch to be a SpriteBatch.
      GameContext.instance.shapeRenderer.setProjectionMatrix(((SpriteBatch)batch).getProjectionMatrix());
      Iterator iterator = this.maskRects.iterator();
      // Mask rects are layer-local and are shifted by the board offset from the stage.
      float offsetX = ((BoardStage)GamePlayScreen.instance.stage).getBoardX();
      float offsetY = ((BoardStage)GamePlayScreen.instance.stage).getBoardY();
      int first = 1;

      while(iterator.hasNext()) {
         Rectangle rect = (Rectangle)iterator.next();
         this.mask(rect.x + offsetX, rect.y + offsetY, rect.width, rect.height);
         // The borders outside the layer are masked only once
         if(first != 0) {
            // These four strips cover the margins below, above, left and right of the offset
            // layer; with an empty mask list they are never drawn.
            this.mask(offsetX, 0.0F, this.getWidth(), offsetY);
            this.mask(offsetX, this.getHeight() + offsetY, this.getWidth(), offsetY);
            this.mask(0.0F, 0.0F, offsetX, this.getHeight() + offsetY * 2.0F);
            this.mask(this.getWidth() + offsetX, 0.0F, offsetX, this.getHeight() + offsetY * 2.0F);
            first = 0;
         }
      }

      this.end(batch);
      // Children are drawn after the masks so banners and the finger appear over the dark areas.
      this.applyTransform(batch, this.computeTransform());
      this.drawChildren(batch, parentAlpha);
      this.resetTransform(batch);
   }

   public FingerClickAnim getFingerClickAnim() {
      return this.fingerClickAnim;
   }

   public boolean isCellTouchable(float x, float y) {
      // If only visible cells were set, touchableRecs is empty and every point is refused; only
      // when both arrays are empty is every point allowed.
      if(this.touchableRecs.length + this.visibleRects.length > 0) {
         for(int i = 0; i < this.touchableRecs.length; ++i) {
            if(this.touchableRecs[i].contains(x, y)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public boolean isCellVisible(float x, float y) {
      if(this.visibleRects.length > 0) {
         for(int i = 0; i < this.visibleRects.length; ++i) {
            if(this.visibleRects[i].contains(x, y)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public boolean isLayerVisible() {
      return this.getColor().a > 0.0F;
   }

   public void setExpectedMove(int[][] move) {
      // Any length other than two pairs cancels a pending hint but leaves a running one alone.
      if(move.length == 2) {
         this.setExpectedMove(move[0][0], move[0][1], move[1][0], move[1][1]);
      } else {
         this.isFingerEnableWaiting = false;
      }

   }

   public void setExpectedMove(int fromRow, int fromColumn, int toRow, int toColumn) {
      Rectangle fromRect = this.createCellRect(fromRow, fromColumn);
      Rectangle toRect = this.createCellRect(toRow, toColumn);
      this.fingerClickAnim.setRectangles(fromRect, toRect);
      // The hint starts later from act; if it is already running, toggleAnim(true) does nothing,
      // so new rectangles show only after clear.
      this.isFingerEnableWaiting = true;
   }

   public void setImages(TutorialImageDef[] defs, boolean show) {
   }

   public void setTouchableRecs(int[][] cells) {
      // Each entry is {row, column}; the previous touchable set is replaced, not extended.
      this.touchableRecs = new Rectangle[cells.length];

      for(int i = 0; i < cells.length; ++i) {
         this.touchableRecs[i] = this.createCellRect(cells[i][0], cells[i][1]);
      }

   }

   public void setTutorials(TutorialBannerDef[] defs) {
      Iterator iterator = this.actors.iterator();

      while(iterator.hasNext()) {
         ((Actor)iterator.next()).remove();
      }

      this.actors.clear();

      for(int i = 0; i < defs.length; ++i) {
         TutorialBannerDef def = defs[i];
         TutorialBanner banner = new TutorialBanner(def);
         // Banner positions are offsets from the static board instance origin.
         banner.setPosition(GameBoard.instance.getX() + (float)def.position[0], GameBoard.instance.getY() + (float)def.position[1]);
         this.actors.add(banner);
         this.addActor(banner);
      }

   }

   public void setVisibleCells(int[][] cells) {
      Rectangle[] rects = new Rectangle[cells.length];

      for(int i = 0; i < cells.length; ++i) {
         rects[i] = this.createCellRect(cells[i][0], cells[i][1]);
      }

      this.setVisibleRects(rects);
   }

   // Cuts every visible rect out of the full-size mask, leaving the surrounding pieces
   public void setVisibleRects(Rectangle[] visibleRects) {
      this.visibleRects = visibleRects;
      this.maskRects.clear();
      // Starts from one mask covering the whole layer, which each visible rect then cuts.
      this.maskRects.add(new Rectangle(0.0F, 0.0F, this.getWidth(), this.getHeight()));
      Array<Rectangle> pieces = new Array<>();
      Rectangle[] rects = visibleRects;
      int length = visibleRects.length;

      for(int i = 0; i < length; ++i) {
         Rectangle visibleRect = rects[i];
         // Counting only the masks present now keeps pieces cut by this rect out of the pass; they
         // join after the inner loop.
         int count = this.maskRects.size;

         for(int index = 0; index < count; ++index) {
            Rectangle maskRect = this.maskRects.get(index);
            float maskX = maskRect.x;
            float maskY = maskRect.y;
            float maskWidth = maskRect.width;
            float maskHeight = maskRect.height;
            float maskRight = maskX + maskWidth;
            float maskTop = maskY + maskHeight;
            float cutX = visibleRect.x;
            float cutY = visibleRect.y;
            float cutWidth = visibleRect.width;
            float cutHeight = visibleRect.height;
            float cutRight = cutX + cutWidth;
            float cutTop = cutY + cutHeight;
            // Strict comparisons mean rects that only share an edge do not split the mask.
            if(maskX < cutRight && cutX < maskRight && maskY < cutTop && cutY < maskTop) {
               // An unordered removeIndex moves the last element into this slot, so the index is
               // retried and the count shrinks.
               this.maskRects.removeIndex(index);
               --index;
               --count;
               // Clamping the cut to the mask keeps every piece inside the mask it came from.
               if(cutX < maskX) {
                  cutX = maskX;
               }

               if(cutRight > maskRight) {
                  cutRight = maskRight;
               }

               if(cutY < maskY) {
                  cutY = maskY;
                  cutHeight = cutTop - maskY;
               }

               if(cutTop > maskTop) {
                  cutTop = maskTop;
                  cutHeight = maskTop - cutY;
               }

               // Full-width strips go below and above, side strips only between cutY and cutTop,
               // so pieces never overlap: mask (0,0,480,800) cut by (60,100,60,60) gives
               // (0,0,480,100), (0,160,480,640), (0,100,60,60) and (120,100,360,60).
               if(cutY > maskY) {
                  pieces.add(new Rectangle(maskX, maskY, maskWidth, cutY - maskY));
               }

               if(cutTop < maskTop) {
                  pieces.add(new Rectangle(maskX, cutTop, maskWidth, maskTop - cutTop));
               }

               if(cutX > maskX) {
                  pieces.add(new Rectangle(maskX, cutY, cutX - maskX, cutHeight));
               }

               if(cutRight < maskRight) {
                  pieces.add(new Rectangle(cutRight, cutY, maskRight - cutRight, cutHeight));
               }
            }
         }

         // Adding the pieces after each visible rect lets the next visible rect cut them as well.
         this.maskRects.addAll(pieces);
         pieces.clear();
      }

   }

}
