/*
 * Gives a board tile a barrel that releases one item per tap and bursts once it is empty. Each tap
 * removes a random item from the first non-empty row of the shared layout and sends it off as
 * debris, a pooled effect, fifteen sparks and a sound. When no items remain, the tap plays a blast
 * and resets this tile and each child tile. The constructor makes sure one shared BarrelLinker
 * exists and is active. The layout field must be assigned before onTap runs; drawing and updating
 * happen only on the marked node.
 */
package app.board.tile;

import com.badlogic.gdx.utils.Pools;
import app.game.board.effect.Debris;
import app.game.board.layout.Barrel;
import app.game.board.layout.Point;
import c.f.a.a.l0.i.emitter.ParticleEmitter;
import c.f.a.a.l0.i.particles.Particle;
import app.game.effects.EffectSpawner;
import app.effects.textures.EffectTextures;
import game.board.tracking.ListenerRegistry;
import app.game.Dimensions;
import app.game.GameContext;
import app.effects.ActorRenderer;
import app.assets.SoundManager;

import com.zentafen.three.game.screens.GamePlayScreen;
import app.game.boot.GameHelper;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public class BarrelEffect extends Node implements TapListener, Renderable {
    /**
     * Null until assigned by other code; onTap dereferences it without a check, while drawFront
     * and update skip when it is null.
     */
    public Barrel layout = null;

    public BarrelEffect(Tile tile) {
        this.tile = tile;
        // States 24 to 27 each map to a distinct single bit (1, 2, 4, 8); any other state leaves
        // flags as it was.
        switch (tile.state) {
            case 24: this.flags = 1; break;
            case 25: this.flags = 2; break;
            case 26: this.flags = 4; break;
            case 27: this.flags = 8; break;
        }

        // The linker is created once and registered with the hub only then, so later barrels reuse
        // it without adding duplicate listeners.
        if (BarrelLinker.instance == null) {
            BarrelLinker.instance =  new BarrelLinker();
            ObserverHub.getInstance().listeners.add(BarrelLinker.instance);
        }
        // Every new barrel re-activates the shared linker, even one that already existed.
        BarrelLinker.instance.setActive(true);
    }

    @Override
    public void onTap(int type, int color) {
        Barrel layout = this.layout;
        // Item points are relative to the marked node's tile, so this origin is added to every
        // spawn position below.
        float originX = this.findMarked().tile.getX();
        float originY = this.findMarked().tile.getY();

        // With no items the row scan is skipped, and the tap goes straight to the merge
        // notification and the empty check.
        if (layout.itemCount > 0) {
            Point[][] positions = layout.positions;
            int rowCount = positions.length;
            int rowIdx = 0;
            while (rowIdx < rowCount) {
                Point[] points = positions[rowIdx];
                int filled = 0;
                // Counts only the packed prefix: the scan stops at the first null, so an item
                // after a gap is not counted.
                for (int idx = 0; idx < points.length && points[idx] != null; idx++) {
                    filled++;
                }
                if (filled == 0) {
                    rowIdx++;
                    continue;
                }

                // take a random point out of the first non-empty row, keeping the row packed
                int last = filled - 1;
                // random(last) is inclusive, so with filled = 3 the pick is 0, 1 or 2.
                int pick = MathUtils.random(last);
                Point point = points[pick];
                // Moving the last item into the hole and nulling the last slot keeps the row
                // packed; when pick equals last, the slot is simply cleared.
                points[pick] = points[last];
                points[last] = null;
                layout.itemCount--;
                // Jitter grows by one with each tap, while decay and damping are reset to fixed
                // values for the layout's own update to use.
                layout.decay = 0.4F;
                layout.jitter += 1.0F;
                layout.damping = 1.0F;

                // 11.5 and 17 are half of the 23 by 34 item size used in drawFront, so the item
                // starts from its centre with random sideways, upward and spin velocities.
                Debris template = Debris.spawn(GameHelper.barrelFlyingItem, point.x + originX + 11.5F, point.y + originY + 17.0F,
                        MathUtils.random(-260, 260), MathUtils.random(480, 640), MathUtils.random(-200, 200), 1);
                TextureRegion debrisRegion = GameHelper.barrelShard;
                // The shard's origin is 15 below and left of the item centre; it reuses the
                // template's velocities and spin.
                float debrisX = point.x + originX + 11.5F - 15.0F;
                float debrisY = point.y + originY + 17.0F - 15.0F;
                // The pool is set up before the shard is obtained, and Debris.debris tracks each
                // shard handed out.
                Debris.initPool();
                Debris debris = Pools.get(Debris.class, 100).obtain();
                Debris.debris.add(debris);
                debris.setX(debrisX);
                debris.setY(debrisY);
                debris.setRotation(0.0F);
                debris.velocityX = template.velocityX;
                debris.velocityY = template.velocityY;
                debris.spin = template.spin;
                debris.setSprite(debrisRegion);
                GamePlayScreen.instance.addToLane(debris, 0);

                ParticleEffectPool.PooledEffect pop = EffectSpawner.barrelItemEffects.obtain();
                pop.setPosition(point.x + originX + 11.5F, point.y + originY + 17.0F);
                // reset(true) restarts the pooled effect, so a recycled instance plays from the
                // beginning.
                pop.reset(true);

                TextureRegion spark = GameContext.getAtlasRegion("particles", "spark");
                ParticleEmitter emitter = Pools.get(ParticleEmitter.class, 100).obtain();
                // Copying WHITE keeps the shared constant unchanged when the alpha is lowered to
                // 0.8.
                Color sparkColor = new Color(Color.WHITE);
                sparkColor.a = 0.8F;
                // Each spark gets a random direction of 0 to 360 degrees, a speed of 110 to 160
                // and a maximum scale of 1 to 3, since these random bounds are inclusive.
                for (int sparkIdx = 0; sparkIdx < 15; sparkIdx++) {
                    int angle = MathUtils.random(360);
                    int speed = MathUtils.random(50) + 110;
                    int size = MathUtils.random(2) + 1;
                    Particle particle = Pools.get(Particle.class, 100).obtain();
                    double radians = angle * MathUtils.degreesToRadians;
                    float cos = (float) Math.cos(radians);
                    float sin = (float) Math.sin(radians);
                    float speedValue = speed;
                    particle.posX = 0.0F;
                    particle.posY = 9.0F;
                    particle.scaleXBase = 0.03F;
                    particle.scaleYBase = 0.03F;
                    particle.fadeStart = 0.2F;
                    particle.fadeRate = 0.05F;
                    particle.frame = spark;
                    // unit x axis rotated by the angle, scaled by the speed
                    particle.velX = (cos * 1.0F - sin * 0.0F) * speedValue;
                    particle.velY = (cos * 0.0F + sin * 1.0F) * speedValue;
                    particle.fadeSpeed = 0.1F;
                    particle.maxScale = size;
                    particle.damping = 0.01F;
                    particle.color.set(sparkColor);
                    emitter.particles.add(particle);
                }
                // Additive blending brightens the sparks where they overlap.
                emitter.additive = true;
                emitter.setPosition(originX + point.x + 11.5F, originY + point.y + 17.0F);
                GamePlayScreen.instance.effectGroup.addEntry(pop, null, 0.0F, 0.0F);
                GamePlayScreen.instance.addToLane(emitter, 0);
                SoundManager.playSound(78);
                // Only one item is removed per tap, so the loop ends after the first non-empty
                // row.
                break;
            }
        }

        // Fires on every tap, whether or not an item was removed.
        ListenerRegistry.getActive().onCellMerged(this.tile, 24, 0, true);
        // Checked after removal, so the tap that takes the last item also triggers the blast.
        if (this.layout.itemCount == 0) {
            float tileX = this.findMarked().tile.getX();
            float tileY = this.findMarked().tile.getY();
            ParticleEffectPool.PooledEffect blast = EffectSpawner.barrelEffects.obtain();
            float cellSize = Dimensions.cellSize;
            // Offsetting by one cell size on each axis centres the blast on a two-cell square that
            // starts at the tile origin.
            blast.setPosition(tileX + cellSize, cellSize + tileY);
            blast.reset(true);
            GamePlayScreen.instance.effectGroup.addEntry(blast, null, 0.0F, 0.0F);
            Array frames = EffectTextures.barrelFrames;
            float ringOffset = Dimensions.cellSize;
            EffectSpawner.spawnSpritesAt(frames, tileX + ringOffset, tileY + ringOffset, 20);
            SoundManager.playSound(79);
            // This tile and each child tile go back to state 0 and get moveIn(0.2F).
            this.tile.setState(0);
            this.tile.moveIn(0.2F);
            Node[] children = this.children;
            int childCount = children.length;
            for (int idx = 0; idx < childCount; idx++) {
                Effect child = children[idx];
                child.tile.setState(0);
                child.tile.moveIn(0.2F);
            }
        }
    }

    @Override
    public void drawBack(Batch batch, float parentAlpha) {
    }

    @Override
    public void drawFront(Batch batch, float parentAlpha) {
        // Only the marked node draws, and only once it has a layout.
        if (this.isMarked() && this.layout != null) {
            float offsetX = this.tile.getX();
            float offsetY = this.tile.getY();
            Barrel layout = this.layout;
            // releaseAlpha and popAlpha bracket the drawing; the cast requires the batch to be a
            // SpriteBatch.
            ActorRenderer.releaseAlpha(batch);
            SpriteBatch matrix = (SpriteBatch) batch;
            matrix.setColor(1.0F, 1.0F, 1.0F, parentAlpha);
            TextureRegion background = GameHelper.barrelBackground;
            float backgroundX = offsetX + layout.offsetX;
            float backgroundY = offsetY + layout.offsetY;
            // The background spans two cells on each side.
            float backgroundSize = Dimensions.cellSize * 2.0F;
            matrix.draw(background, backgroundX, backgroundY, backgroundSize, backgroundSize);

            // rows are drawn from the last one to the first
            int idx = layout.positions.length - 1;
            for (; idx >= 0; idx--) {

                Point[] points = layout.positions[idx];
                int rowIdx = 0;
                for (; rowIdx < points.length; rowIdx++) {

                    Point p = points[rowIdx];
                    // Unlike the count in onTap, every slot is checked, so a point after a null is
                    // still drawn.
                    if (p != null) {
                        float x = layout.offsetX + offsetX;
                        float y = layout.offsetY + offsetY;
                        matrix.draw(GameHelper.barrelItem, p.x + x, y + p.y, 23.0F, 34.0F);
                    }

                }

            }

            ActorRenderer.popAlpha(matrix);
        }
    }

    @Override
    public void update(float delta) {
        // The layout's animation advances only through the marked node.
        if (this.isMarked()) {
            if (this.layout != null) {
                this.layout.update(delta);
            }
        }
    }

    @Override
    public boolean matchesKind(Effect other) {
        // Two barrels match only when they share the same layout instance; any object that is not
        // a BarrelEffect fails.
        if (this == other) return true;
        if (!(other instanceof BarrelEffect)) return false;
        BarrelEffect that = (BarrelEffect) other;

        if (that.layout != this.layout) return false;

        return true;
    }
}
