/*
 * Scene2d action that drives one hyper explosion across the 8x8 board. start dims the board around
 * the source gem and schedules AfterSwapTask. The first act call selects the matching gems and
 * gives each one a particle stream. Still gems are destroyed after 0.85 seconds, while shaking
 * ones are queued. Once AfterSwapTask sets done, act settles the queued gems one at a time and
 * ends when the queue and the particle group are both empty. reset prepares the action for pooled
 * reuse.
 */
package game.effects.hyper;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screens.GamePlayScreen;
import app.game.Dimensions;
import app.game.GameContext;
import app.ingame.hud.GameBoard;
import app.board.tile.Board;
import app.board.tile.Tile;
import game.gem.actor.Gem;
import game.gem.actor.GemUtil;
import game.scoring.ScoringManager;
import c.g.scene.AdditiveBlendGroup;

import java.util.Iterator;
import java.util.LinkedList;

public class HyperAction extends Action {

  public GameBoard level;
  /**
   * Additive-blend parent for every particle stream of this run; it is added to lane 2, and its
   * becoming empty is one of the finish conditions.
   */
  public Group group = new AdditiveBlendGroup();
  /**
   * Gems that were shaking when selected; each is destroyed later, once it sits within 10 units of
   * its cell centre.
   */
  public LinkedList<Gem> waiting = new LinkedList<>();
  public Gem source;
  public Gem target;
  public int type;
  public int color;
  public float elapsed;
  public boolean forced;

  public boolean finished;
  public boolean spawned;
  /**
   * Set by launch only when the target was neither dying nor locked; AfterSwapTask then consumes
   * the target.
   */
  public boolean ready;
  public boolean done;

  public int handle;
  public int moveId;
  public float originX;
  public float originY;

  @Override
  public boolean act(final float delta) {
    elapsed += delta;
    // Returning true tells the owner to drop the action; the pass that sets finished returns
    // false, so removal happens one frame later.
    if (finished) {
      return true;
    }
    if (!spawned) {
      float duration = 5;
      boolean all = type == 4;
      // Rows are scanned from index 7 down to 0, each from left to right; gems whose y is 480 or
      // more are skipped.
      for (int row = 8; --row >= 0; ) {
        for (int col = 0; col < 8; col++) {
          Tile cell = level.getTile(col, row);
          final Gem p = cell.piece;
          if (p != null
              && !p.isDying()
              && !p.isLocked()
              && p.getY() < 480f) {
            //every piece for type 4, otherwise only pieces of the target's color
            if (all || p.color == color) {
              if (forced) {
                switch (type) {
                  case 1:
                    if (p.type == 0) {
                      p.setType(1);
                    }
                    break;
                  case 2:
                  case 3:
                    if (p.type == 0) {
                      p.setType(MathUtils.random.nextBoolean() ? 2 : 3);
                    }
                    break;
                }
              }
              p.addToOverlay();
              if (p.isShaking()) {
                waiting.add(p);
              } else {
                p.setDying(true);
                p.addEffect(0.85f, 20);
                p.addDisappear(0.85f);
                releaseCell(p, 0.85f);
                p.explodeWith(0.85f, source, null);
              }

              //create particles that travel from the source to this piece
              HyperParticles particles = Pools.get(HyperParticles.class, 100).obtain();
              particles.setPosition(originX, originY);

              //both particle textures come from the in-game effects atlas
              TextureAtlas atlas = GameContext.getAtlas("in_game_effects");
              particles.fullTexture = atlas.findRegion("hyper_particle", 0);
              particles.sparkTexture = atlas.findRegion("hyper_particle", 1);

              //select a motion path at random from the available ones
              float targetX = p.getCenterX();
              float targetY = p.getCenterY();
              float deltaX = targetX - originX;
              float deltaY = targetY - originY;
              float distance = (float) Math.sqrt(deltaY * deltaY + deltaX * deltaX);
              int anchor = MathUtils.random(HyperEffects.arcLengths.length - 1);
              particles.arc = HyperEffects.arcs[anchor];

              //scale the path so that it ends at destination
              particles.scale = distance / HyperEffects.arcLengths[anchor];

              //rotate the path towards the destination
              particles.angle = MathUtils.atan2(deltaY, deltaX) * MathUtils.radiansToDegrees;

              //set how long the particles take to travel
              particles.duration = (float) (Math.sqrt(distance) / Dimensions.cellSize);

              group.addActor(particles);
              duration = Math.min(duration, particles.duration);
            }
          }
        }
      }
      GamePlayScreen.instance.addToLane(group, 2);
      spawned = true;
    }

    //collect waiting gems one by one once they have settled in their cell
    if (done && waiting.size() > 0 && elapsed > 0.2f && !level.isDimmed()) {
      Iterator<Gem> iterator = waiting.iterator();
      done:
      while (iterator.hasNext()) {
        Gem gem = iterator.next();
        if (gem.isDying()) {
          iterator.remove();
          continue done;
        }

        int row = Board.toRow(gem.getCenterY());
        int col = Board.toColumn(gem.getCenterX());
        if (!level.isOnBoard(col, row)) {
          continue done;
        }

        float x = gem.getLevel().getTile(col, row).getX() + Dimensions.cellSize / 2f;
        float y = gem.getLevel().getTile(col, row).getY() + Dimensions.cellSize / 2f;
        float dx = gem.getCenterX() - x;
        float dy = gem.getCenterY() - y;
        float d = (float) Math.sqrt(dy * dy + dx * dx);
        // Within 10 units the gem counts as settled: its cell is freed, then it either just dies
        // or scores and explodes, and the loop stops after this one gem.
        if (d < 10) {
          releaseCell(gem, 0);
          if (!GemUtil.canExplode(gem)) {
            gem.setDying(true);
            gem.startEffect(20);
          } else {
            ScoringManager.awardMovePoints(gem, 20);
            gem.explodeNow(source);
          }
          elapsed = 0f;
          iterator.remove();
          break done;
        }
      }
    }

    //finish once all particles are gone and no gems are waiting
    if (done && group.getChildren().size == 0 && waiting.size() <= 0) {
      group.remove();
      GamePlayScreen.instance.releaseBusyId(handle);
      finished = true;
    }
    return false;
  }

  /**
   * Maps the gem centre to a cell and, only if canSelect allows it, clears the cell's hitter and
   * applies damage after duration using the cell's own stored hit colour and type.
   */
  public final void releaseCell(Gem p, float duration) {
    int col = Board.toColumn(p.getCenterX());
    int row = Board.toRow(p.getCenterY());
    if (level.canSelect(col, row)) {
      Tile cell = level.getTile(col, row);
      cell.setHitBy(null);
      cell.applyDamage(duration, cell.hitColor, cell.hitType);
    }
  }

  public void start(Gem source, int color, int type, boolean immediate) {
    level = source.getLevel();
    this.source = source;
    this.color = color;
    this.type = type;
    this.forced = immediate;
    this.originX = source.getCenterX();
    this.originY = source.getCenterY();
    HyperEffects.pendingByOwner.put(this, waiting);

    // A source that is already dying gets no pop sequence, busy handle or dim hold.
    if (!source.isDying()) {
      //keep a reference to the source piece and mark it as dying
      source.retainRef();
      source.setDying(true);

      //acquire a handle that is released when this action finishes
      this.handle = GamePlayScreen.instance.acquireBusyId();

      //dim the level
      GameBoard board = level;
      // Only the first concurrent hold fades the dimmer in; AfterSwapTask fades it out when the
      // last hold is released.
      if (!board.dimHolds.isInUse()) {
        board.dimmer.fadeIn(0.2f);
      }
      this.moveId = board.dimHolds.obtain();

      //pop the source piece, then run the explosion
      GamePlayScreen.instance.addToLane(source, 3);
      // Grow 0.1 s, hold 0.7 s and shrink 0.05 s, so AfterSwapTask runs about 0.85 s after start,
      // matching the 0.85 s delay given to gems destroyed in act.
      source.addAction(
          sequence(
              scaleTo(1.5f, 1.5f, 0.1f),
              delay(0.7f),
              scaleTo(1f, 1f, 0.05f),
              run(new AfterSwapTask(this, source))));
    }
  }

  @Override
  public void reset() {
    // type, color, forced and the origin are not cleared here because start reassigns them.
    super.reset();
    level = null;
    source = null;
    target = null;

    spawned = false;
    finished = false;
    ready = false;
    done = false;

    handle = 0;
    moveId = 0;
    waiting.clear();

    group.clear();
    HyperEffects.pendingByOwner.remove(this);
    group.setPosition(0, 0);
  }
}
