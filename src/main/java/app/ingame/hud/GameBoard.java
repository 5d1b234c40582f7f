/*
 * Runs an 8 by 8 match-three board as one scene2d actor. The constructor stacks the layer actors
 * and builds the helper objects that share the grid, then calls reset. Input arrives through the
 * BoardActions methods, which only select cells, use the hammer or enqueue swaps. Each act call
 * then executes at most one queued swap. Unless the board is dimmed, it also refills and drops
 * pieces under gravity, springs gems toward their cells and sizes, hands out pending piece types,
 * and marks runs of three. reset empties the board and several shared static pools, and
 * refreshBoard refills it from level data.
 */
package app.ingame.hud;

import com.badlogic.gdx.utils.Pools;
import c.g.scene.EffectGroup;
import app.game.Dimensions;
import app.game.GameContext;
import app.effects.DriftingActor;
import app.effects.FadeOverlay;
import app.effects.IdPool;
import app.effects.PausableActor;
import app.effects.pool.LinkedQueue;
import app.effects.pool.PoolEntry;
import app.assets.SoundManager;
import game.board.action.ReleaseRefAction;
import game.board.action.TurnHyperAction;
import app.game.board.effect.SpriteHolder;
import app.game.board.effect.TileSpreader;
import app.game.effects.EffectSpawner;
import game.effects.hyper.HyperEffects;
import c.f.a.a.l0.i.text.FloatingText;
import app.effects.trail.TrailEffect;
import game.gem.actor.Gem;
import game.gem.actor.GemLayer;
import game.gem.actor.GemUtil;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import app.game.effect.actor.FusionActor;
import game.board.grid.GridDrawer;
import app.match.input.BoardActions;
import app.match.board.BoardFlags;
import app.match.board.BoardMask;
import app.match.board.BoardMatcher;
import app.match.board.BoardShuffler;
import app.match.board.CellShuffler;
import app.match.board.CellUpdater;
import app.match.board.ClearBusyTask;
import app.match.board.ColumnManager;
import app.match.board.EffectPool;
import app.match.board.MatchResolver;
import app.match.board.MoveQueue;
import app.match.board.SetPool;
import app.match.board.SwapAnimator;
import game.scoring.ScoringManager;
import game.board.tracking.ListenerRegistry;
import app.board.tile.Board;
import app.board.tile.BoardGridActor;
import app.board.tile.GridBorderActor;
import app.board.tile.HighlightRenderer;
import app.board.tile.Tile;
import app.board.tile.TileRenderer;
import game.walls.WallOverlay;
import app.game.boot.GameHelper;
import app.level.loader.LevelLoader;
import game.hud.OverlayGroup;
import app.game.buttons.powerups.PowerupButton;
import app.game.layout.PowerupBarBase;
import app.game.layout.BottomBar;
import com.badlogic.gdx.math.Interpolation;
import app.game.layout.PanelBase;
import app.game.layout.ClassicPanelLayout;
import app.match.core.game.hud.screen.gameplay.panel.powerup.TogglePowerupButton;

import com.zentafen.three.game.screens.GamePlayScreen;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Owns every board layer and helper, and publishes itself through the static instance field so
 * other code, including the size spring in act, reaches the board without a reference.
 */
public class GameBoard extends PausableActor implements BoardActions {
   /**
    * Assigned in the constructor, so it holds the most recently constructed board.
    */
   public static GameBoard instance;
   /**
    * Read only while the board is dimmed: if false, the shake is cut to zero each frame.
    */
   public boolean shakeEnabled;
   /**
    * Scales a random kick of plus or minus 3 units per axis per frame, and is multiplied by
    * shakeDamping after every frame.
    */
   public float shakeStrength;
   /**
    * Gain of the pull toward the anchor. It is halved on each frame the board would leave the 15
    * unit box around the anchor, and refreshBoard sets it back to 1.
    */
   public float springStrength;
   public float shakeDamping;
   /**
    * Rest position the board springs back to. refreshBoard copies the current position here, and
    * reset moves the board onto it.
    */
   public float anchorX;
   public float anchorY;
   /**
    * Board velocity in units per frame, not per second, because act adds it to the position
    * without scaling by delta.
    */
   public float velocityX;
   public float velocityY;
   public GridBorderActor borders;
   public final Board grid;
   public final GridDrawer highlight;
   public final BorderWarningWidget borderWarning;
   public final FallPositionWidget fallPositions;
   public final SpriteHolder sparks;
   public final GemLayer gemLayer;
   public final TileRenderer tileRenderer;
   public final WallOverlay walls;
   public final SelectorWidget selector;
   public final HinterWidget hinter;
   public final EffectGroup effectLayer;
   /**
    * Its visibility is the dimmed state: while visible, act freezes refill, falling and spring
    * motion, and hasNoMoves reports false.
    */
   public final FadeOverlay dimmer;
   /**
    * Cleared together with hiding the dimmer in reset.
    */
   public final IdPool dimHolds;
   public final BoardGridActor boardGridActor;
   /**
    * trySwap adds moves here, and act removes and executes at most one per frame.
    */
   public final MoveQueue moveQueue;
   public final MatchResolver matchResolver;
   public final ColumnManager columns;
   public final EffectPool explosions;
   public final BoardMask physics;
   public final BoardShuffler shuffler;
   public final BoardMatcher matcher;
   public final CellUpdater touchHandler;
   public final BoardFlags matchChecker;
   public final CellShuffler idleWatcher;
   /**
    * Scratch list reused by pickRandomPiece and cleared at the start of each call, sized for the
    * 64 cells.
    */
   public ArrayList<Gem> candidates;

   /**
    * Child order is draw order in scene2d: borders and grid first, then gems, tiles and walls,
    * then effects, the dimmer, and the gem overlay group above the dimmer. The helpers are built
    * after grid and walls because they take them as arguments, and the shuffler after the matcher
    * it uses. reset runs last because it touches the selector, hinter, queue, columns and pools
    * created above.
    */
   public GameBoard() {
      instance = this;
      this.setSize(480.0F, 480.0F);
      // With Touchable.disabled neither the board nor its children receive scene2d touch events,
      // so input must come through the BoardActions methods.
      this.setTouchable(Touchable.disabled);
      this.addActor(this.borders = new GridBorderActor(this));
      this.addActor(new HighlightRenderer(this));
      this.addActor(this.grid = new Board(this));
      // The grid drawer is created hidden and added like the other layers.
      this.highlight = new GridDrawer(this.grid);
      this.highlight.setVisible(false);
      this.addActor(this.highlight);
      this.addActor(this.borderWarning = new BorderWarningWidget());
      this.addActor(this.fallPositions = new FallPositionWidget(this.grid));
      this.addActor(this.sparks = new SpriteHolder());
      this.addActor(this.gemLayer = new GemLayer(this));
      this.addActor(this.tileRenderer = new TileRenderer(this.grid));
      this.addActor(this.walls = new WallOverlay());
      this.addActor(this.selector = new SelectorWidget(this));
      this.addActor(this.hinter = new HinterWidget());
      this.addActor(this.effectLayer = new EffectGroup());
      this.dimmer = new FadeOverlay(0.7F);
      this.dimHolds = new IdPool();
      this.addActor(this.dimmer);
      this.addActor(this.gemLayer.overlayGroup);
      this.addActor(this.boardGridActor = new BoardGridActor(this.grid));
      this.moveQueue = new MoveQueue(this.grid, this.walls);
      this.matchResolver = new MatchResolver(this.grid);
      this.columns = new ColumnManager(this);
      this.explosions = new EffectPool(this);
      this.physics = new BoardMask(this.grid);
      this.matchChecker = new BoardFlags(this.grid);
      this.matcher = new BoardMatcher(this.grid, this.walls);
      this.shuffler = new BoardShuffler(this, this.matcher);
      this.idleWatcher = new CellShuffler(this);
      this.touchHandler = new CellUpdater(this);
      this.candidates = new ArrayList<>(64);
      this.reset();
   }

   /**
    * Null-safe test used by hasNoMoves to build its mask. It needs an idle tile holding a piece
    * that GemUtil reports as movable.
    */
   public static boolean isSwapTarget(Tile tile) {
      return tile != null && tile.isIdleState() && GemUtil.isMovable(tile.piece);
   }

   /**
    * Unlike isSwapTarget, this dereferences tile without a null check. It requires a tile that
    * allows swaps and a piece that can be matched, and it guards both ends of a queued move and
    * the selector.
    */
   public static boolean hasReadyPiece(Tile tile) {
      return tile.allowsSwap() && tile.piece != null && tile.piece.canBeMatched();
   }

   /**
    * Per-frame order is: one queued swap, child actions, then (when not dimmed) column refill,
    * falling, spring velocities and size springs. After that come the board shake, pending types,
    * match resolution, run marking and the arcade checks. Swaps enqueued by trySwap therefore take
    * effect on the next frame at the earliest.
    */
   @Override
   public void act(float delta) {
      // Only the head move is taken, so a burst of queued swaps is spread over consecutive frames.
      MoveQueue swappedQueue = moveQueue;
      // take the oldest queued move off the head of the list
      LinkedQueue moves = swappedQueue.moves;
      PoolEntry head = moves.head;
      if (head != null) {
         PoolEntry next = head.next;
         // Unlinks the head by hand. When it was the only entry the tail is cleared too, leaving
         // an empty list rather than a dangling tail.
         moves.head = next;
         if (next != null) {
            next.prev = null;
         } else {
            moves.tail = null;
         }
      }
      MoveQueue.QueuedMove item = (MoveQueue.QueuedMove) head;
      if (item != null) {
         Tile from = swappedQueue.board.tileAt(item.fromX, item.fromY);
         Tile to = swappedQueue.board.tileAt(item.toX, item.toY);
         // Both cells are checked again now, because the board may have changed since the move was
         // queued. If either fails, nothing happens and the move is only freed below.
         if (hasReadyPiece(from) && hasReadyPiece(to)) {
            Gem gemA = from.piece;
            Gem gemB = to.piece;
            boolean isUserMove = item.reverse;
            // Reported for every executed move, before it is known whether the pair forms a
            // combination or becomes a plain swap.
            SwapAnimator.listener.onSwapStarted(gemA, gemB, isUserMove);
            boolean isHandled;
            // Pairs that GemUtil rejects skip every combination branch and become an ordinary
            // animated swap.
            if (!GemUtil.isMatchablePair(gemA, gemB)) {
               isHandled = false;
            } else {
               int typeA = gemA.type;
               // Type 4 is tested on gemA first and then on gemB, and the type-4 gem is always
               // passed first to HyperEffects. It wins over any combination the other gem could
               // form, and neither gem is marked dying by this method.
               if (typeA == 4) {
                  HyperEffects.launch(gemA, gemB, true);
                  isHandled = true;
               } else {
                  int typeB = gemB.type;
                  if (typeB != 4) {
                     // Two type-1 gems fire up to four diagonal beams around gemA's cell, each
                     // guarded against the 0..7 bounds. For gemA at row 0, column 7, the first two
                     // and the third are skipped and only the beam at row 1, column 6 is spawned.
                     // The spreader then starts at row minus one and column minus one with size 3
                     // by 3.
                     if (typeA == 1) {
                        if (typeB == 1) {
                           int rowA = gemA.getRow();
                           int colA = gemA.getColumn();
                           if (rowA > 0 && colA + 1 < 8) {
                              EffectSpawner.spawnBeamAtCell(rowA - 1, colA + 1, true, false, true, false);
                           }

                           int nextRow = rowA + 1;
                           if (nextRow < 8 && colA + 1 < 8) {
                              EffectSpawner.spawnBeamAtCell(nextRow, colA + 1, false, true, true, false);
                           }

                           if (rowA > 0 && colA > 0) {
                              EffectSpawner.spawnBeamAtCell(rowA - 1, colA - 1, true, false, false, true);
                           }

                           if (nextRow < 8 && colA > 0) {
                              EffectSpawner.spawnBeamAtCell(nextRow, colA - 1, false, true, false, true);
                           }

                           EffectSpawner.spawnAtCell(rowA, colA);
                           SoundManager.playSound(54);
                           TileSpreader.spawnFromCell(gemA, rowA - 1, colA - 1, 3, 3, null);
                           isHandled = true;
                        } else if (typeB == 2 || typeB == 3) {
                           int rowA = gemA.getRow();
                           int colA = gemA.getColumn();
                           int rowB = gemB.getRow();
                           int colB = gemB.getColumn();
                           EffectSpawner.spawnTrailAtCell(rowB, colB, rowA == rowB);
                           EffectSpawner.spawnAtCell(rowA, colA);
                           SoundManager.playSound(53);
                           SoundManager.playSound(54);
                           int minRow = Math.min(rowA, rowB);
                           int minCol = Math.min(colA, colB);
                           int span;
                           if (rowA == rowB) {
                              span = 2;
                           } else {
                              span = 1;
                           }

                           TileSpreader.spawnFromCell(gemA, minRow, minCol, span, 3 - span, null);
                           isHandled = true;
                        } else {
                           isHandled = false;
                        }
                     } else if (typeA == 2 || typeA == 3) {
                        // Mirror of the branch above: the trail goes on gemA's cell and the spawn
                        // on gemB's, with the same spreader spans.
                        if (typeB == 1) {
                           int rowA = gemA.getRow();
                           int colA = gemA.getColumn();
                           int rowB = gemB.getRow();
                           int colB = gemB.getColumn();
                           EffectSpawner.spawnTrailAtCell(rowA, colA, rowA == rowB);
                           EffectSpawner.spawnAtCell(rowB, colB);
                           SoundManager.playSound(53);
                           SoundManager.playSound(54);
                           int minRow = Math.min(rowA, rowB);
                           int minCol = Math.min(colA, colB);
                           int span;
                           if (rowA == rowB) {
                              span = 2;
                           } else {
                              span = 1;
                           }

                           TileSpreader.spawnFromCell(gemA, minRow, minCol, span, 3 - span, null);
                           isHandled = true;
                        } else if (typeB == 2 || typeB == 3) {
                           int rowA = gemA.getRow();
                           int colA = gemA.getColumn();
                           EffectSpawner.spawnTrailAtCell(rowA, colA, true);
                           EffectSpawner.spawnTrailAtCell(rowA, colA, false);
                           SoundManager.playSound(53);
                           TileSpreader.spawnFromCell(gemA, rowA, colA, 1, 1, null);
                           isHandled = true;
                        } else {
                           isHandled = false;
                        }
                     } else {
                        isHandled = false;
                     }

                     // Reached only by the non-type-4 branches. Both gems are marked dying and
                     // given effects whose first argument differs, 0.085 for gemA and 0.0425 for
                     // gemB.
                     if (isHandled) {
                        gemA.setDying(true);
                        gemB.setDying(true);
                        gemA.addEffect(0.085F, -1);
                        gemB.addEffect(0.0425F, -1);
                     }
                  } else {
                     HyperEffects.launch(gemB, gemA, true);
                     isHandled = true;
                  }
               }

               if (isHandled) {
                  // Every handled combination, type 4 included, scores computeBonus(2, true) plus
                  // each gem's type points. With a bonus of b and type points p and q, the
                  // floating text shows b + p + q at the midpoint of the two gem centres, in
                  // gemA's colour.
                  int bonus = ScoringManager.computeBonus(2, true);
                  int points = ScoringManager.pointsForType(gemA) + bonus;
                  points = ScoringManager.pointsForType(gemB) + points;
                  float midX = (gemB.getCenterX() + gemA.getCenterX()) / 2.0F;
                  float midY = (gemB.getCenterY() + gemA.getCenterY()) / 2.0F;
                  int color = gemA.color;
                  ScoringManager.addScore(points);
                  FloatingText.spawn(points, midX, midY, color);
               }
            }

            if (!isHandled) {
               // Uses a pooled SwapAnimator; Pools.get keeps at most 100 free instances of the
               // class.
               SwapAnimator swap = Pools.get(SwapAnimator.class, 100).obtain();
               swap.firstPiece = gemA;
               swap.secondPiece = gemB;
               swap.swapping = isUserMove;
               // Both gems are flagged swapping and activated and point at the animator as owner.
               // While activated, the spring pass in act zeroes their velocity instead of pulling
               // them toward a cell.
               gemA.setSwapping(true);
               gemA.setActivated(true);
               gemA.owner = swap;
               Gem second = swap.secondPiece;
               second.setSwapping(true);
               second.setActivated(true);
               second.owner = swap;
               // Brings the first gem to the front so it is drawn above the second while the two
               // cross.
               swap.firstPiece.toFront();
               // Only the first gem's sequence carries idleAction and swapCheckAction, so the
               // check runs once, after the first gem reaches its target. Both move actions read
               // each gem's cell before the tiles are exchanged below.
               swap.firstSwapAction = Actions.sequence(SwapAnimator.createSwapAction(swap.secondPiece.cell, true), swap.idleAction, swap.swapCheckAction);
               swap.secondSwapAction = SwapAnimator.createSwapAction(swap.firstPiece.cell, false);
               swap.firstPiece.addAction(swap.firstSwapAction);
               swap.secondPiece.addAction(swap.secondSwapAction);
               Tile firstCell = swap.firstPiece.cell;
               Gem secondPiece = swap.secondPiece;
               Tile secondCell = secondPiece.cell;
               // The tiles are exchanged at once while the gems are still animating, so the
               // logical board already shows the swapped state during the animation.
               firstCell.setPiece(secondPiece);
               secondCell.setPiece(swap.firstPiece);
            } else {
               // Combinations have no swap animation, so completion is reported in the same frame.
               SwapAnimator.listener.onSwapCompleted(gemA, gemB, isUserMove);
            }
         }

         // Every dequeued move goes back to its pool, whether it was executed, dropped or turned
         // into a combination.
         Pools.free(item);
      }

      // Child actions, including the swap actions added above, run before the board physics below.
      super.act(delta);
      // Static switch shared by all DriftingActors: it stays false for the whole frame while
      // dimmed and is set to true otherwise.
      DriftingActor.enabled = false;
      if (!this.isDimmed()) {
         DriftingActor.enabled = true;
         ColumnManager columnManager = this.columns;

         // Refill for each column, bottom (y = 0) upward. emptyY marks how far up the search for a
         // falling gem has reached, and it only grows, so later empty cells continue above earlier
         // sources. Example: with cells 0 and 1 empty and gems above, cell 0 takes the gem from 2
         // and cell 1 takes the gem from 3.
         for (int i = 0; i < 8; ++i) {
            ColumnManager.Column column = columnManager.columns[i];
            column.refresh();
            int emptyY = 0;

            for (int y = 0; y < 8; ++y) {
               Tile cell = column.cellAt(y);
               // Only empty cells that are selectable and movable are filled; other empty cells
               // are passed by.
               if (cell.piece == null && cell.selectable && cell.isMovable()) {
                  emptyY = Math.max(emptyY, y + 1);

                  // find the next piece above that can drop into this cell
                  boolean blocked;
                  // Empty free cells are skipped. A free cell with a droppable gem ends the search
                  // as the source, and a cell that is not free or whose gem cannot drop blocks it.
                  while (true) {
                     if (emptyY < 8) {
                        Tile aboveCell = column.cellAt(emptyY);
                        boolean movable;
                        if (aboveCell.isFree()) {
                           Gem aboveGem = aboveCell.piece;
                           movable = aboveGem != null && aboveGem.canBeDropped();
                        } else {
                           movable = false;
                        }

                        if (!movable) {
                           if (aboveCell.isFree()) {
                              Gem aboveGem = aboveCell.piece;
                              if (aboveGem == null || aboveGem.canBeDropped()) {
                                 ++emptyY;
                                 continue;
                              }
                           }

                           // On a blocker, y jumps to it, so the cells below the blocker in this
                           // column are not scanned again and stay empty.
                           y = emptyY;
                           blocked = true;
                           break;
                        }
                     }

                     blocked = false;
                     break;
                  }

                  if (!blocked) {
                     if (emptyY < 8) {
                        // The found gem is moved into the empty tile logically but keeps its
                        // screen position, so it falls there later. Its column entry moves with
                        // it, and wobbling marks it for the falling step.
                        Gem mergedGem = column.cellAt(emptyY).piece;
                        mergedGem.setWobbling(true);
                        cell.setPiece(mergedGem);
                        column.cellAt(emptyY).setPiece(null);
                        ColumnManager.ColumnEntry[] cells = column.cells;
                        cells[y] = cells[emptyY];
                        cells[emptyY] = null;
                     } else {
                        // With nothing droppable above, a new piece is spawned above the board.
                        // Each further spawn in the same column sits 60 units higher: in an empty
                        // column the first gets offset 0, the second 60, and so on.
                        Gem newGem = column.board.spawnPiece(column.index, y);
                        newGem.setWobbling(true);
                        newGem.setX(cell.getX());
                        newGem.setY(800.0F - column.board.getY() + (emptyY - 8) * 60);
                        // Starts invisible and fades in over 0.1 seconds while falling into view.
                        newGem.getColor().a = 0.0F;
                        newGem.addAction(Actions.fadeIn(0.1F));
                        cell.setPiece(newGem);
                        // A fresh pooled column entry records the new piece and its board in the
                        // cell slot.
                        column.cells[y] = Pools.get(ColumnManager.ColumnEntry.class, 100).obtain();
                        ColumnManager.ColumnEntry[] cells = column.cells;
                        cells[y].piece = newGem;
                        cells[y].board = column.board;
                     }

                     ++emptyY;
                  }
               }
            }

            column.clear();

            // Integrates falling for each entry in the column list under a gravity of -2500 units
            // per second squared. The previous entry in the list is treated as the piece directly
            // below.
            for (ColumnManager.ColumnEntry entry = (ColumnManager.ColumnEntry) column.entries.head; entry != null; entry = (ColumnManager.ColumnEntry) entry.next) {
               // Only entries whose piece reports isShaking are simulated; the others keep their
               // position.
               if (entry.piece.isShaking()) {
                  float velocity = entry.velocity;
                  float remainingTime;
                  // A piece already falling uses the whole frame with no stagger delay.
                  if (velocity < 0.0F) {
                     entry.delay = 0.0F;
                     remainingTime = delta;
                  } else {
                     // A piece still moving up after this frame also uses the whole frame.
                     float nextVelocity = delta * -2500.0F + velocity;
                     if (nextVelocity > 0.0F) {
                        entry.delay = 0.0F;
                        remainingTime = delta;
                     } else {
                        // A piece about to fall may be held back so it leaves after the piece
                        // below. This applies only if the piece below is not rising and this step
                        // would reach its top without being faster.
                        ColumnManager.ColumnEntry below = (ColumnManager.ColumnEntry) entry.prev;
                        if (below != null && !(below.velocity > 0.0F)) {
                           float currentY = entry.piece.getY();
                           float projectedEnd = GameHelper.distanceAfter(entry.velocity, -2500.0F, delta) + currentY;
                           if (nextVelocity <= below.velocity && projectedEnd <= below.piece.getY() + Dimensions.cellSize) {
                              float belowVelocity = below.velocity;
                              // A resting piece below makes this one wait 0.05 seconds longer than
                              // it does. A falling piece below gives 0.05 minus the time it has
                              // been falling: at -50 velocity that is 0.02 seconds, so the delay
                              // is 0.03.
                              if (belowVelocity == 0.0F) {
                                 entry.delay = below.delay + 0.05F;
                              } else {
                                 entry.delay = Math.max(0.0F, 0.05F - (belowVelocity - 0.0F) / -2500.0F);
                              }

                              // Upward velocity is first run to the top of the arc: v / 2500
                              // seconds, for example 0.02 seconds at v = 50. The rest of the frame
                              // is left over.
                              float ownVelocity = entry.velocity;
                              if (ownVelocity > 0.0F) {
                                 float timeToTouch = (0.0F - ownVelocity) / -2500.0F;
                                 entry.piece.moveBy(0.0F, GameHelper.distanceAfter(ownVelocity, -2500.0F, timeToTouch));
                                 entry.velocity = 0.0F;
                                 remainingTime = delta - timeToTouch;
                              } else {
                                 remainingTime = delta;
                              }
                           } else {
                              remainingTime = delta;
                           }

                           // The delay eats frame time first, and only the overflow moves the
                           // piece. With delay 0.03 and 0.016 available, 0.014 remains and nothing
                           // moves. On the next 0.016 frame, 0.002 seconds of motion is left.
                           float delay = entry.delay;
                           if (delay > 0.0F) {
                              float left = delay - remainingTime;
                              entry.delay = left;
                              if (left >= 0.0F) {
                                 remainingTime = 0.0F;
                              } else {
                                 remainingTime = -left;
                                 entry.delay = 0.0F;
                              }
                           }
                        } else {
                           // Without a piece below, or when it is rising, no delay applies.
                           entry.delay = 0.0F;
                           remainingTime = delta;
                        }
                     }
                  }

                  // Checks the row the piece would reach after this step before moving it there.
                  if (remainingTime > 0.0F) {
                     int colIdx = Board.toColumn(entry.piece.getX());
                     float stepY = GameHelper.distanceAfter(entry.velocity, -2500.0F, remainingTime);
                     int rowIdx = Board.toRow(entry.piece.getY() + stepY);
                     if (entry.board.canSelect(colIdx, rowIdx)) {
                        Tile target = entry.board.getTile(colIdx, rowIdx);
                        // A target tile with both flags 1 and 4 stops the piece and zeroes its
                        // velocity. If the piece was falling and would cross at least one row, it
                        // snaps to its current row first. When EffectPool.physicsEnabled is set,
                        // the piece gets flag 64 and is queued in the explosions pool.
                        if (target.hasFlag(1) && target.hasFlag(4)) {
                           if (entry.velocity < 0.0F && Board.toRow(entry.piece.getY()) - rowIdx > 0) {
                              Gem landed = entry.piece;
                              landed.setY(Board.rowY(Board.toRow(landed.getY())));
                              EffectPool pool = entry.board.explosions;
                              if (EffectPool.physicsEnabled) {
                                 EffectPool.PooledActor landing = Pools.get(EffectPool.PooledActor.class, 100).obtain();
                                 landing.piece = landed;
                                 landed.getY();
                                 landing.piece.addFlags(64);
                                 pool.pool.add(landing);
                              }
                           }

                           entry.velocity = 0.0F;
                        } else {
                           // Otherwise the step is applied and velocity integrates as v + (-2500
                           // times t).
                           entry.piece.moveBy(0.0F, stepY);
                           entry.velocity = -2500.0F * remainingTime + entry.velocity;
                        }
                     } else {
                        entry.piece.moveBy(0.0F, stepY);
                        entry.velocity = -2500.0F * remainingTime + entry.velocity;
                     }

                     // Pieces never overlap: a piece that sinks into the one below is set exactly
                     // one cell size above it and takes its velocity, so stacks fall together.
                     ColumnManager.ColumnEntry below = (ColumnManager.ColumnEntry) entry.prev;
                     if (below != null && entry.piece.getY() < below.piece.getY() + Dimensions.cellSize) {
                        entry.piece.setY(below.piece.getY() + Dimensions.cellSize);
                        entry.velocity = below.velocity;
                     }
                  }

                  // Within 0.5 units of its own cell the piece snaps into place and stops. Its
                  // height velocity drops and its width velocity rises by 2.5 over a tile whose
                  // lower neighbour has flag 1, and by 5 otherwise. The size spring below turns
                  // this into a squash and rebound.
                  if (entry.piece.getY() <= entry.piece.cell.getY() + 0.5F) {
                     Gem settled = entry.piece;
                     settled.setY(settled.cell.getY());
                     entry.piece.setWobbling(false);
                     entry.velocity = 0.0F;
                     entry.delay = 0.0F;
                     // squash the piece on landing, less on a covered tile
                     if (entry.piece.cell.getDown() != null && entry.piece.cell.getDown().hasFlag(1)) {
                        entry.piece.heightVelocity -= 2.5F;
                        entry.piece.widthVelocity += 2.5F;
                     } else {
                        entry.piece.heightVelocity -= 5.0F;
                        entry.piece.widthVelocity += 5.0F;
                     }
                  }
               }
            }
         }

         // Sets only velocities, toward each moving gem's own tile: v becomes v + (target -
         // position) times 70 times delta, minus 0.3 v. The vertical part is skipped for falling
         // (shaking) gems, whose velocityY is zeroed so it cannot fight the gravity step.
         // Activated, flag-2 or FusionActor gems get both velocities zeroed.
         BoardMask mask = this.physics;

         for (int rx = 0; rx < 8; ++rx) {
            for (int ry = 0; ry < 8; ++ry) {
               Gem gem = mask.board.tileAt(rx, ry).piece;
               if (gem != null && gem.moving) {
                  if (!gem.isActivated() && !gem.hasAllFlags(2) && !(gem.renderer instanceof FusionActor)) {
                     if (gem.isShaking()) {
                        gem.velocityY = 0.0F;
                     }

                     float targetX = mask.board.tileAt(rx, ry).getX();
                     float oldVelocityX = gem.velocityX;
                     gem.velocityX = (targetX - gem.getX()) * 70.0F * delta - gem.velocityX * 0.3F + oldVelocityX;
                     if (!gem.isShaking()) {
                        float targetY = mask.board.tileAt(rx, ry).getY();
                        float oldVelocityY = gem.velocityY;
                        gem.velocityY = (targetY - gem.getY()) * 70.0F * delta - gem.velocityY * 0.3F + oldVelocityY;
                     }
                  } else {
                     gem.velocityY = 0.0F;
                     gem.velocityX = 0.0F;
                  }
               }
            }
         }

         // spring each piece's size back to the cell size
         for (int rx = 0; rx < 8; ++rx) {
            for (int ry = 0; ry < 8; ++ry) {
               Gem gem = instance.getTile(rx, ry).piece;
               if (gem != null) {
                  // Both forces are computed from the old size before the size changes, giving a
                  // damped spring toward the cell size. After a landing with height velocity -5 at
                  // full size, the height drops by 5 and the velocity becomes -2.25. The next
                  // frame it drops to 7.25 under the cell size with velocity about -0.66, then it
                  // rebounds.
                  float pushX = (Dimensions.cellSize - gem.getWidth()) * 0.07F - gem.widthVelocity * 0.55F;
                  float pushY = (Dimensions.cellSize - gem.getHeight()) * 0.07F - gem.heightVelocity * 0.55F;
                  gem.setWidth(gem.getWidth() + gem.widthVelocity);
                  gem.setHeight(gem.getHeight() + gem.heightVelocity);
                  gem.widthVelocity += pushX;
                  gem.heightVelocity += pushY;
               }
            }
         }
      } else if (!this.shakeEnabled) {
         this.shakeStrength = 0.0F;
      }

      // Each axis gets a kick of exactly plus or minus 3 times shakeStrength, with a random sign
      // every frame.
      float shakeX = (Math.random() < 0.5D ? 1 : -1) * 3.0F * this.shakeStrength;
      float shakeY = (Math.random() < 0.5D ? 1 : -1) * 3.0F * this.shakeStrength;
      float oldVelocityX = this.velocityX;
      // Board spring, applied per frame without delta: v becomes v + (anchor - position) times 1.4
      // times springStrength + kick - 0.6 v.
      this.velocityX = (this.anchorX - this.getX()) * 1.4F * this.springStrength + shakeX - this.velocityX * 0.6F + oldVelocityX;
      float oldVelocityY = this.velocityY;
      this.velocityY = (this.anchorY - this.getY()) * 1.4F * this.springStrength + shakeY - this.velocityY * 0.6F + oldVelocityY;
      // If the next position stays within 15 units of the anchor on both axes, the clamp changes
      // nothing. Otherwise springStrength is halved and the position is clamped into the box, so
      // repeated overshoots weaken the spring until refreshBoard restores it.
      if (this.getX() + this.velocityX <= this.anchorX + 15.0F && this.getX() + this.velocityX >= this.anchorX - 15.0F && this.getY() + this.velocityY <= this.anchorY + 15.0F && this.getY() + this.velocityY >= this.anchorY - 15.0F) {
         this.setX(MathUtils.clamp(this.getX() + this.velocityX, this.anchorX - 15.0F, this.anchorX + 15.0F));
         this.setY(MathUtils.clamp(this.getY() + this.velocityY, this.anchorY - 15.0F, this.anchorY + 15.0F));
      } else {
         this.springStrength *= 0.5F;
         this.setX(MathUtils.clamp(this.getX() + this.velocityX, this.anchorX - 15.0F, this.anchorX + 15.0F));
         this.setY(MathUtils.clamp(this.getY() + this.velocityY, this.anchorY - 15.0F, this.anchorY + 15.0F));
      }

      // Shake decays geometrically: after n frames it is strength times shakeDamping to the power
      // n.
      this.shakeStrength *= this.shakeDamping;
      GemLayer gemLayer = this.gemLayer;
      // Pending types from queueSpawn are handed out with columns visited in a random order and at
      // most one per column per frame. Each goes to the topmost non-dying gem of the column, only
      // if that gem is type 0 and still at or above the limit 5 units below the top. Otherwise the
      // column is skipped this frame.
      if (gemLayer.pendingIds.size() > 0) {
         float limitY = 800.0F - gemLayer.level.getY() - 5.0F;
         GameHelper.shuffle(gemLayer.columnIndices, MathUtils.random);

         for (int columnIndex : gemLayer.columnIndices) {
            if (gemLayer.pendingIds.size() <= 0) {
               break;
            }

            // give the pending type to the topmost free piece of the column
            int row = 8;
            while (row > 0) {
               --row;
               Gem topGem = gemLayer.level.getTile(columnIndex, row).piece;
               if (topGem == null || topGem.isDying()) {
                  continue;
               }

               if (topGem.getY() >= limitY && topGem.type == 0) {
                  topGem.setType(gemLayer.pendingIds.pop().intValue());
               }
               break;
            }
         }
      }

      // Matches are resolved before the marks below are rebuilt for this frame.
      this.matchResolver.resolveMatches();
      // Rebuilds marks from scratch. Every gem is unmarked, then a cell is eligible when it holds
      // a normal gem with none of the flag bits in 139.
      BoardFlags flags = this.matchChecker;

      for (int x = 0; x < 8; ++x) {
         for (int y = 0; y < 8; ++y) {
            Gem gem = flags.board.tileAt(x, y).piece;
            if (gem != null) {
               gem.setMarked(false);
            }
         }
      }

      for (int x = 0; x < 8; ++x) {
         for (int y = 0; y < 8; ++y) {
            Gem gem = flags.board.tileAt(x, y).piece;
            flags.flags[x][y] = gem != null && !gem.hasAnyFlag(139) && GemUtil.isNormalGem(gem);
         }
      }

      // A run of three or more of one colour is marked only if some gem after its first is not
      // idle or is shaking. Only its idle gems get marked. Both scans repeat as long as a pass set
      // changed.
      boolean changed;
      do {
         changed = false;

         for (int x = 0; x < 8; ++x) {
            int y = 0;
            // A run of three must start at index 5 or lower. After the inner loop, y points just
            // past the run, or at the gem of a new colour, which becomes the next start without an
            // extra increment.
            while (y <= 5) {
               if (flags.flags[x][y]) {
                  int color = flags.board.tileAt(x, y).piece.color;
                  int length = 1;
                  boolean active = false;
                  while (++y < 8 && flags.flags[x][y]) {
                     Gem gem = flags.board.tileAt(x, y).piece;
                     if (gem.color != color) {
                        break;
                     }

                     if (!gem.isIdle() || gem.isShaking()) {
                        active = true;
                     }

                     ++length;
                  }

                  if (length >= 3 && active) {
                     for (; length > 0; --length) {
                        // y is one past the run's end, so y - length covers the run. For a run at
                        // 2..4, y is 5 and length 3 gives indices 2, 3 and 4.
                        Gem gem = flags.board.tileAt(x, y - length).piece;
                        if (gem.isIdle()) {
                           gem.setMarked(true);
                           changed = true;
                        }
                     }
                  }
                  continue;
               }

               ++y;
            }
         }

         // Same scan along the other axis, stepping x within each y.
         for (int y = 0; y < 8; ++y) {
            int x = 0;
            while (x <= 5) {
               if (flags.flags[x][y]) {
                  int color = flags.board.tileAt(x, y).piece.color;
                  int length = 1;
                  boolean active = false;
                  while (++x < 8 && flags.flags[x][y]) {
                     Gem gem = flags.board.tileAt(x, y).piece;
                     if (gem.color != color) {
                        break;
                     }

                     if (!gem.isIdle() || gem.isShaking()) {
                        active = true;
                     }

                     ++length;
                  }

                  if (length >= 3 && active) {
                     for (; length > 0; --length) {
                        Gem gem = flags.board.tileAt(x - length, y).piece;
                        if (gem.isIdle()) {
                           gem.setMarked(true);
                           changed = true;
                        }
                     }
                  }
                  continue;
               }

               ++x;
            }
         }
      } while (changed);

      // Arcade sessions tick the listener registry each frame. They reshuffle only when
      // hintsDisabled is set and the board reports no moves, and the flag is cleared after the
      // shuffle.
      if (GameContext.gameSession.isArcade()) {
         ListenerRegistry.getOrCreate().onTick(delta);
         CellShuffler watcher = this.idleWatcher;
         if (watcher.hintsDisabled && watcher.board.hasNoMoves()) {
            watcher.shuffle();
            watcher.hintsDisabled = false;
         }
      }
   }

   @Override
   public boolean canSelect(int cellX, int cellY) {
      // Delegates to the grid, so cells outside the 8 by 8 range or not playable are never
      // selectable.
      return this.grid.isPlayable(cellX, cellY);
   }

   /**
    * A playable cell is first offered to an armed hammer under either panel layout: the cell is
    * updated and the button is disarmed. The hammer count drops only when updateCell returned
    * true. The selector is handled separately afterwards, so one tap can both use the hammer and
    * move the marker.
    */
   @Override
   public void select(int cellX, int cellY) {
      CellUpdater updater = this.touchHandler;
      if (updater.board.grid.isPlayable(cellX, cellY)) {
         OverlayGroup layout = GamePlayScreen.instance.panelLayout;
         // The cast goes through Object; layouts that are not a BottomBar leave classicLayout null
         // and skip the first hammer path.
         boolean classic = (Object) layout instanceof BottomBar;
         OverlayGroup modernPanel = null;
         BottomBar classicLayout;
         if (classic) {
            classicLayout = (BottomBar) (Object) layout;
         } else {
            classicLayout = null;
         }

         if (classicLayout != null) {
            PowerupButton hammerButton = classicLayout.hammerButton;
            if (hammerButton.highlighted) {
               boolean used = updater.updateCell(cellX, cellY);
               hammerButton.setHighlighted(false);
               if (used) {
                  GameContext.instance.getGameState().setHammerCount(GameContext.instance.getGameState().getHammerCount() - 1);
               }
            }
         }

         // The second layout finds its hammer by the child keys BOTTOM_PANEL and HAMMER.
         if (layout instanceof ClassicPanelLayout) {
            modernPanel = (PanelBase) layout;
         }

         if (modernPanel != null) {
            OverlayGroup bottomPanel = (OverlayGroup) modernPanel.children.get("BOTTOM_PANEL");
            TogglePowerupButton hammer = (TogglePowerupButton) bottomPanel.children.get("HAMMER");
            if (hammer.active) {
               boolean used = updater.updateCell(cellX, cellY);
               hammer.deactivate();
               if (used) {
                  GameContext.currentState().setHammerCount(GameContext.currentState().getHammerCount() - 1);
               }
            }
         }
      }

      // The marker moves only onto a ready piece, and its elapsed timer restarts on each
      // selection.
      if (this.grid.isPlayable(cellX, cellY) && hasReadyPiece(this.grid.tiles[cellX][cellY])) {
         SelectorWidget marker = this.selector;
         marker.column = cellX;
         marker.row = cellY;
         marker.setX(Board.columnX(cellX));
         marker.setY(Board.rowY(cellY));
         marker.setVisible(true);
         marker.elapsed = 0.0F;
      }

   }

   @Override
   public void clearSelection() {
      // Delegates to the selector's own reset, the same call reset uses.
      this.selector.reset();
   }

   @Override
   public boolean isSelected(int cellX, int cellY) {
      // Cells that are not playable report false even if the marker's stored column and row equal
      // them.
      if (this.grid.isPlayable(cellX, cellY)) {
         SelectorWidget marker = this.selector;
         return marker.column == cellX && marker.row == cellY;
      } else {
         return false;
      }
   }

   @Override
   public boolean trySwap(int srcX, int srcY, int dstX, int dstY) {
      // The layout to inspect comes from one of two GemUtil statics chosen by arcade mode. With
      // neither set, the move is queued as a plain swap.
      OverlayGroup mode;
      if (GameContext.instance.getGameState().isArcadeMode()) {
         mode = GemUtil.classicLayout;
      } else {
         mode = GemUtil.alternateLayout;
      }

      if (mode != null) {
         boolean swapActive = false;
         if ((Object) mode instanceof BottomBar) {
            swapActive = ((PowerupBarBase) (Object) mode).getSwapButton().highlighted;
         } else if (mode instanceof ClassicPanelLayout) {
            OverlayGroup bottomPanel = (OverlayGroup) ((PanelBase) mode).children.get("BOTTOM_PANEL");
            swapActive = ((TogglePowerupButton) bottomPanel.children.get("SWAP")).active;
         }

         // An active swap power-up queues the move with true as the last argument, and it is not
         // disarmed here. The result is whatever enqueueMove returns, and the swap itself runs in
         // a later act.
         if (swapActive) {
            return this.moveQueue.enqueueMove(srcX, srcY, dstX, dstY, true);
         }
      }

      return this.moveQueue.enqueueMove(srcX, srcY, dstX, dstY, false);
   }

   /**
    * Turns one random ready type-0 gem in place: it shrinks and fades out over 0.2 seconds, then
    * TurnHyperAction runs while it grows and fades back in over 0.3 seconds. The reference taken
    * by retainRef is released by the last action. diamondsLeft drops only when a gem was found.
    */
   public void placeDiamond() {
      Gem piece = this.pickRandomPiece(true);
      if (piece != null) {
         piece.retainRef();
         Interpolation interpolation = Interpolation.pow3Out;
         ScaleToAction shrink = Actions.scaleTo(0.0F, 0.0F, 0.2F, interpolation);
         AlphaAction fadeOut = Actions.action(AlphaAction.class);
         fadeOut.setAlpha(0.0F);
         fadeOut.setDuration(0.2F);
         fadeOut.setInterpolation(interpolation);
         ParallelAction vanish = Actions.parallel(shrink, fadeOut);
         TurnHyperAction modeAction = new TurnHyperAction();
         ScaleToAction grow = Actions.scaleTo(1.0F, 1.0F, 0.3F, interpolation);
         AlphaAction fadeIn = Actions.action(AlphaAction.class);
         fadeIn.setAlpha(1.0F);
         fadeIn.setDuration(0.3F);
         fadeIn.setInterpolation(interpolation);
         piece.addAction(Actions.sequence(vanish, Actions.parallel(modeAction, grow, fadeIn), new ReleaseRefAction()));
         GameContext.gameSession.diamondsLeft--;
      }
   }

   public Tile getTile(int cellX, int cellY) {
      // No bounds check: indices outside 0..7 fail on the array, so callers with unchecked input
      // can test isOnBoard first.
      return this.grid.tiles[cellX][cellY];
   }

   /**
    * Takes a Gem from its pool (at most 100 free kept) and clears its flags and type. The colour
    * is drawn from 0 to colour count minus 1 inclusive. The gem is placed in the tile and gem
    * group but not positioned, so callers set its X and Y.
    */
   public Gem spawnPiece(int cellX, int cellY) {
      GemLayer gemLayer = this.gemLayer;
      Gem gem = Pools.get(Gem.class, 100).obtain();
      gem.flags = 0;
      gem.setType(0);
      gem.setGemColor(MathUtils.random(GemUtil.getColorCount() - 1));
      gemLayer.level.grid.tiles[cellX][cellY].setPiece(gem);
      gemLayer.gemGroup.addActor(gem);
      return gem;
   }

   public Gem pickRandomPiece(boolean requireReadyState) {
      // Collects every type-0 gem that is not dying, and with requireReadyState also requires a
      // ready tile, then returns one at random. It returns null when none qualify.
      this.candidates.clear();

      for (int i = 0; i < 8; ++i) {
         for (int j = 0; j < 8; ++j) {
            Gem gemA = this.getTile(i, j).piece;
            if (gemA != null && gemA.type == 0 && (!requireReadyState || hasReadyPiece(this.getTile(i, j))) && !gemA.isDying()) {
               this.candidates.add(gemA);
            }
         }
      }

      if (this.candidates.isEmpty()) {
         return null;
      }

      // MathUtils.random(int) is inclusive, so with 5 candidates the index ranges over 0 to 4.
      int index = MathUtils.random(this.candidates.size() - 1);
      return this.candidates.get(index);
   }

   public void showHint() {
      HinterWidget hinter = this.hinter;
      BoardMatcher matcher = this.matcher;
      // scanBoard fills pendingSwaps, which is cleared again before returning so the next call
      // starts empty.
      matcher.scanBoard(false);
      Array addedPieces = matcher.pendingSwaps;
      int size = addedPieces.size;
      // With no hint the selection becomes null and is still passed to the hinter.
      if (size == 0) {
         matcher.selectedPiece = null;
      } else if (size == 1) {
         matcher.selectedPiece = (Gem) addedPieces.get(0);
      } else {
         // avoid picking the same piece twice in a row
         addedPieces.removeValue(matcher.selectedPiece, true);
         matcher.selectedPiece = (Gem) matcher.pendingSwaps.random();
      }

      matcher.pendingSwaps.clear();
      hinter.showHint(matcher.selectedPiece);
   }

   public boolean isDimmed() {
      // Equal to the dimmer's visibility, which reset clears.
      return this.dimmer.isVisible();
   }

   /**
    * Returns the board to an empty state. It stops the board's actions and shake, puts it on the
    * anchor, clears the selector, hint and move queue, and frees pooled column entries and
    * effects. It then wipes every tile, removes all gems and drops the Gem pool's free objects,
    * clears walls and trails, returns hash sets to their free pool, and hides the dimmer. In the
    * constructor it runs before any anchor is set, so the board starts at (0,0).
    */
   public void reset() {
      this.clearActions();
      this.shakeStrength = 0.0F;
      this.velocityX = 0.0F;
      this.velocityY = 0.0F;
      this.setPosition(this.anchorX, this.anchorY);
      this.selector.reset();
      this.hinter.hideHint();
      this.moveQueue.clearQueue();
      ColumnManager columnManager = this.columns;

      for (int i = 0; i < 8; ++i) {
         ColumnManager.Column column = columnManager.columns[i];
         LinkedQueue entries = column.entries;
         // The column lists are dropped by clearing head and tail; the entries are freed through
         // the cells array below.
         entries.head = null;
         entries.tail = null;

         for (int j = 0; j < 8; ++j) {
            ColumnManager.ColumnEntry[] cells = column.cells;
            if (cells[j] != null) {
               Pools.free(cells[j]);
               column.cells[j] = null;
            }
         }
      }

      // Effects are removed through the iterator before each is freed, so the collection is not
      // changed outside the iteration.
      Iterator<EffectPool.PooledItem> iterator = this.explosions.pool.iterator();
      while (iterator.hasNext()) {
         EffectPool.PooledItem entry = iterator.next();
         iterator.remove();
         Pools.free(entry);
      }

      this.matcher.selectedPiece = null;
      CellShuffler watcher = this.idleWatcher;
      watcher.hintsDisabled = false;
      watcher.skipNextShuffle = false;
      Board board = this.grid;

      for (int i = 0; i < 8; ++i) {
         for (int j = 0; j < 8; ++j) {
            Tile tile = board.tiles[i][j];
            tile.connections = 0;
            if (tile.behavior != null) {
               tile.behavior.recycle();
            }

            tile.behavior = null;
            tile.flagHolds.clear();
            Tile.LinkState motion = tile.link;
            motion.enabled = false;
            motion.x = 0.0F;
            motion.y = 0.0F;
            motion.width = 0.0F;
            motion.height = 0.0F;
            motion.rotation = 0.0F;
            motion.region = null;
            LinkedList<Tile> links = tile.group;
            if (links != null) {
               links.clear();
               tile.group = null;
            }

            // Every tile loses its behaviour, link state, group, actions, piece, flags and state,
            // and becomes selectable and visible again.
            tile.clearActions();
            tile.needsUpdate = false;
            tile.delay = 100.0F;
            tile.pendingDelays.clear();
            tile.setPiece(null);
            tile.selectable = true;
            tile.setVisible(true);
            tile.flags = 0;
            tile.state = 0;
         }
      }

      GemLayer gemLayer = this.gemLayer;
      GemLayer.clearChildren(gemLayer.gemGroup);
      GemLayer.clearChildren(gemLayer.overlayGroup);
      // Clearing the pool discards the free Gem objects it holds, so later spawnPiece calls create
      // new gems.
      Pools.get(Gem.class, 100).clear();
      gemLayer.pendingIds.clear();
      WallOverlay walls = this.walls;
      for (boolean[] row : walls.verticalWalls) {
         Arrays.fill(row, false);
      }

      for (boolean[] row : walls.horizontalWalls) {
         Arrays.fill(row, false);
      }

      Iterator<TrailEffect> trails = TrailEffect.activeTrails.iterator();
      while (trails.hasNext()) {
         TrailEffect trail = trails.next();
         trails.remove();
         trail.reset();
      }

      // hand every used set back to the free list
      for (HashSet<Gem> set : SetPool.activePool) {
         set.clear();
         // The contains check keeps a set from entering the free pool twice.
         if (!SetPool.freePool.contains(set)) {
            SetPool.freePool.add(set);
         }
      }

      SetPool.activePool.clear();
      this.effectLayer.clear();
      this.dimmer.setVisible(false);
      this.dimHolds.clear();
   }

   /**
    * Returns false at once if any tile has flag 1 or any gem cannot be matched. It then builds a
    * mask of swap targets and looks for an existing run of three of one colour. It returns true
    * only when no such run exists and the board is not dimmed.
    */
   public boolean hasNoMoves() {
      for (int x = 0; x < 8; ++x) {
         for (int y = 0; y < 8; ++y) {
            Gem gemA = this.getTile(x, y).piece;
            if (this.getTile(x, y).hasFlag(1) || gemA != null && !gemA.canBeMatched()) {
               return false;
            }
         }
      }

      MatchResolver check = this.matchResolver;

      for (int x = 0; x < 8; ++x) {
         for (int y = 0; y < 8; ++y) {
            check.clearedMask[x][y] = isSwapTarget(check.board.tileAt(x, y));
         }
      }

      // look for an existing run of three in a row or column
      boolean valid = false;

      rows:
      for (int x = 0; x < 8; ++x) {
         int y = 0;
         while (y <= 5) {
            if (check.clearedMask[x][y]) {
               int type = check.board.tileAt(x, y).piece.color;
               int count = 1;
               // The run count grows while cells stay in the mask and keep the colour. On a
               // mismatch, y stays on that cell so it starts the next run.
               while (++y < 8 && check.clearedMask[x][y] && check.board.tileAt(x, y).piece.color == type) {
                  ++count;
               }

               if (count >= 3) {
                  valid = true;
                  break rows;
               }
            } else {
               ++y;
            }
         }
      }

      if (!valid) {
         columns:
         for (int y = 0; y < 8; ++y) {
            int x = 0;
            while (x <= 5) {
               if (check.clearedMask[x][y]) {
                  int type = check.board.tileAt(x, y).piece.color;
                  int count = 1;
                  while (++x < 8 && check.clearedMask[x][y] && check.board.tileAt(x, y).piece.color == type) {
                     ++count;
                  }

                  if (count >= 3) {
                     valid = true;
                     break columns;
                  }
               } else {
                  ++x;
               }
            }
         }
      }

      return !valid && !this.isDimmed();
   }

   public void queueSpawn(int type) {
      // Consumed by act, which gives each pending type to a type-0 gem still above the board's top
      // edge.
      this.gemLayer.pendingIds.add(Integer.valueOf(type));
   }

   public boolean shuffleBoard() {
      // Returns false before touching the board if the matcher finds no possible move.
      if (!this.matcher.hasPossibleMove()) {
         return false;
      } else {
         BoardShuffler shuffler = this.shuffler;

         // Collects every normal gem into the pool and marks its cell in matchMask; other cells
         // keep their pieces.
         for (int y = 0; y < 8; ++y) {
            for (int x = 0; x < 8; ++x) {
               Gem piece = shuffler.board.getTile(y, x).piece;
               shuffler.matchedMask[y][x] = false;
               shuffler.matchMask[y][x] = false;
               if (piece != null && GemUtil.isNormalGem(piece)) {
                  shuffler.matchMask[y][x] = true;
                  shuffler.pieces.add(piece);
               }
            }
         }

         // Set before the attempts and again when applying, and left set even when every attempt
         // fails.
         shuffler.shuffling = true;
         boolean valid;
         int retries = 0;

         // Up to 1000 attempts: shuffle the pool, deal it in x-major order onto the matchMask
         // cells, reject any deal that already holds a run of three, and accept only one with at
         // least one matching swap.
         do {
            Collections.shuffle(shuffler.pieces, MathUtils.random);
            int tileIndex = 0;

            for (int x = 0; x < 8; ++x) {
               for (int y = 0; y < 8; ++y) {
                  Gem[][] tileGrid = shuffler.tileGrid;
                  tileGrid[x][y] = null;
                  if (shuffler.matchMask[x][y]) {
                     tileGrid[x][y] = shuffler.pieces.get(tileIndex);
                     ++tileIndex;
                  }
               }
            }

            for (int x = 0; x < 8; ++x) {
               for (int y = 0; y < 8; ++y) {
                  shuffler.shuffleMask[x][y] = shuffler.board.getTile(x, y).isIdleState() && GemUtil.isNormalGem(shuffler.tileGrid[x][y]);
               }
            }

            // a shuffle that already contains a run of three is rejected
            boolean hasMatch = false;

            rowScan:
            for (int x = 0; x < 8; ++x) {
               runStart:
               for (int y = 0; y <= 5; ++y) {
                  if (shuffler.shuffleMask[x][y]) {
                     int type = shuffler.tileGrid[x][y].color;
                     int cursor = y;
                     int count = 1;
                     do {
                        if (++cursor >= 8 || !shuffler.shuffleMask[x][cursor] || shuffler.tileGrid[x][cursor].color != type) {
                           continue runStart;
                        }
                     } while (++count != 3);

                     hasMatch = true;
                     break rowScan;
                  }
               }
            }

            if (!hasMatch) {
               columnScan:
               for (int y = 0; y < 8; ++y) {
                  runStart:
                  for (int x = 0; x <= 5; ++x) {
                     if (shuffler.shuffleMask[x][y]) {
                        int type = shuffler.tileGrid[x][y].color;
                        int cursor = x;
                        int count = 1;
                        do {
                           if (++cursor >= 8 || !shuffler.shuffleMask[cursor][y] || shuffler.tileGrid[cursor][y].color != type) {
                              continue runStart;
                           }
                        } while (++count != 3);

                        hasMatch = true;
                        break columnScan;
                     }
                  }
               }
            }

            if (hasMatch) {
               valid = false;
            } else {
               // the shuffle must leave at least one swap that makes a match
               BoardMatcher rules = shuffler.matcher;
               // Loads the dealt grid into the matcher: swappable cells with matchable gems go to
               // sourceGrid, idle cells with normal gems to targetGrid, and all dirty flags are
               // reset.
               Gem[][] tileGrid = shuffler.tileGrid;

               for (int x = 0; x < 8; ++x) {
                  for (int y = 0; y < 8; ++y) {
                     Tile tile = rules.board.tileAt(x, y);
                     if (tile.allowsSwap()) {
                        Gem gem = tileGrid[x][y];
                        if (gem != null && gem.canBeMatched()) {
                           rules.sourceGrid[x][y] = tileGrid[x][y];
                        }
                     }

                     if (tile.isIdleState() && GemUtil.isNormalGem(tileGrid[x][y])) {
                        rules.targetGrid[x][y] = tileGrid[x][y];
                     }

                     rules.dirtyCells[x][y] = false;
                  }
               }

               boolean movable = false;

               vertical:
               for (int x = 1; x < 8; ++x) {
                  for (int y = 0; y < 8; ++y) {
                     // Tries each pair of neighbours differing in the first index, then in the
                     // second. Any success clears the matcher grids and ends both searches.
                     if (rules.trySwap(x - 1, y, x, y)) {
                        rules.clearGrids();
                        movable = true;
                        break vertical;
                     }
                  }
               }

               if (!movable) {
                  horizontal:
                  for (int x = 0; x < 8; ++x) {
                     for (int y = 1; y < 8; ++y) {
                        if (rules.trySwap(x, y - 1, x, y)) {
                           rules.clearGrids();
                           movable = true;
                           break horizontal;
                        }
                     }
                  }

                  if (!movable) {
                     rules.clearGrids();
                  }
               }

               valid = movable;
            }

            ++retries;
         } while (!valid && (long) retries < 1000L);

         // The pool is emptied whether or not a valid deal was found.
         shuffler.pieces.clear();
         if (valid) {
            BoardShuffler shufflerB = this.shuffler;
            shufflerB.shuffling = true;

            for (int y = 0; y < 8; ++y) {
               for (int j = 0; j < 8; ++j) {
                  Tile tile = shufflerB.board.getTile(y, j);
                  Gem[][] tileGrid = shufflerB.tileGrid;
                  Gem gem = tileGrid[y][j];
                  tileGrid[y][j] = null;
                  Interpolation.Swing swing = new Interpolation.Swing(0.5F);
                  if (gem != null) {
                     // Each gem is put in its new tile at once and glides there over 1 second with
                     // a swing curve. It stays activated until UnlockAction runs, and
                     // ClearBusyTask runs last.
                     tile.setPiece(gem);
                     gem.moving = false;
                     gem.setActivated(true);
                     gem.addAction(Actions.sequence(Actions.moveTo(tile.getX(), tile.getY(), 1.0F, swing), shufflerB.new UnlockAction(), Actions.run(new ClearBusyTask(shufflerB))));
                  }
               }
            }

            this.selector.reset();
            this.hinter.hideHint();
            return true;
         } else {
            // After 1000 rejected deals no gem has moved, and the call returns false.
            return false;
         }
      }
   }

   public void refreshBoard() {
      // Full spring strength, and the current position becomes the anchor, so the shake centres
      // wherever the board sits now.
      this.springStrength = 1.0F;
      this.anchorX = this.getX();
      this.anchorY = this.getY();

      if (GameContext.gameSession.isArcade()) {
         BoardShuffler shuffler = this.shuffler;
         // For free-swap levels each playable cell's value is read bitwise. Bits 21 to 25 give a
         // type from 0 to 31 and bits 18 to 20 a value from 0 to 7. Type 30 leaves the cell empty,
         // type 31 spawns a random gem that joins the shuffle pool, and any other type is set on
         // the spawned gem.
         if (LevelLoader.instance.freeSwap) {
            int specialPieceCount = 0;

            for (int column = 0; column < 8; ++column) {
               for (int row = 0; row < 8; ++row) {
                  shuffler.matchMask[column][row] = false;
                  shuffler.shuffleMask[column][row] = false;
                  if (LevelLoader.isPlayable(column, row)) {
                     // piece type and color are packed into the level cell value
                     int type = (LevelLoader.instance.tiles[column][row] & 0x3e00000) >> 21;
                     if (type != 30) {
                        Gem piece = shuffler.board.spawnPiece(column, row);
                        Tile tile = shuffler.board.getTile(column, row);
                        piece.setPosition(tile.getX(), tile.getY());
                        if (type != 31) {
                           piece.setType(type);
                           int subType = (LevelLoader.instance.tiles[column][row] & 0x1c0000) >> 18;
                           // The 0 to 7 value becomes the colour except for a slippery gem with
                           // value 7. Such a gem is instead marked in shuffleMask, and counted
                           // when it is also a normal gem.
                           if (!GemUtil.isSlippery(piece) || subType != 7) {
                              piece.setGemColor(subType);
                           }

                           if (subType == 7 && GemUtil.isSlippery(piece)) {
                              shuffler.shuffleMask[column][row] = true;
                              if (GemUtil.isNormalGem(piece)) {
                                 ++specialPieceCount;
                              }
                           }
                        } else {
                           shuffler.matchMask[column][row] = true;
                           shuffler.pieces.add(piece);
                        }
                     }
                  }
               }
            }

            // With at most one pooled gem and nothing counted, the first pooled gem is recoloured
            // until the shuffler reports no matches. Otherwise the pool is shuffled, and every
            // type-31 gem is recoloured, re-pooled and reshuffled until a move exists and no match
            // is present.
            if (shuffler.pieces.size() <= 1 && specialPieceCount <= 0) {
               while (!shuffler.hasNoMatches()) {
                  shuffler.pieces.get(0).setGemColor(MathUtils.random(GemUtil.getColorCount() - 1));
               }

               shuffler.pieces.clear();
            } else {
               shuffler.shuffleUntilValid(true);
               while (!shuffler.matcher.hasPossibleMove() || !shuffler.hasNoMatches()) {
                  for (int column = 0; column < 8; ++column) {
                     for (int row = 0; row < 8; ++row) {
                        if (LevelLoader.isPlayable(column, row) && (LevelLoader.instance.tiles[column][row] & 0x3e00000) >> 21 == 31) {
                           Gem piece = shuffler.board.getTile(column, row).piece;
                           piece.setGemColor(MathUtils.random(GemUtil.getColorCount() - 1));
                           shuffler.pieces.add(piece);
                           shuffler.matchMask[column][row] = true;
                        }
                     }
                  }

                  shuffler.shuffleUntilValid(true);
               }
            }
         } else {
            shuffler.prepareShuffle();
         }

         // Both modes end with resetTiles. Arcade boards show walls and notify listeners. The
         // other mode renders borders and hides the walls.
         this.shuffler.resetTiles();
         this.walls.setVisible(true);
         ListenerRegistry.getOrCreate().onBoardSet(this);
      } else {
         this.shuffler.prepareShuffle();
         this.shuffler.resetTiles();
         this.borders.renderBorders();
         this.walls.setVisible(false);
      }

   }

   /**
    * Bounds check only: it does not ask whether the cell is playable, which canSelect does.
    */
   public boolean isOnBoard(int cellX, int cellY) {
      return cellX >= 0 && cellX < 8 && cellY >= 0 && cellY < 8;
   }
}
