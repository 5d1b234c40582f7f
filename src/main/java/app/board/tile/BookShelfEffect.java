package app.board.tile;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pools;
import app.game.Dimensions;
import app.game.board.effect.Particle;
import app.game.effects.EffectSpawner;
import app.game.effects.FallingSprite;
import app.game.effects.BookShelf;
import game.gem.actor.GemUtil;
import game.board.tracking.ListenerRegistry;
import app.effects.ActorRenderer;
import app.assets.SoundManager;

import com.zentafen.three.game.screens.GamePlayScreen;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

// Effect on a tile that carries a BookShelf of items. Taps of a matching type
// knock items off the line; clearing the last one resets the tile and its children.
public class BookShelfEffect extends Node implements TapListener, Renderable {

    public BookShelf line = null;

    public BookShelfEffect(Tile tile) {
        super();
        this.tile = tile;

        // Flag bit chosen by the tile's state.
        switch (tile.state) {
            // Only odd states 17 to 23 set a bit; other states keep the current flags.
            case 17:
                flags = 1;
                break;
            case 19:
                flags = 2;
                break;
            case 21:
                flags = 4;
                break;
            case 23:
                flags = 8;
                break;
        }

        // Lazily create the shared linker and register it once.
        if (BookShelfLinker.instance == null) {
            BookShelfLinker.instance = new BookShelfLinker();
            ObserverHub.getInstance().listeners.add(BookShelfLinker.instance);
        }
        // Every new shelf re-enables the shared linker.
        BookShelfLinker.instance.enabled = true;
    }

    // Two shelves are the same kind when they point at the same BookShelf.
    @Override
    public boolean matchesKind(Effect b) {
        if (this == b) return true;
        if (!(b instanceof BookShelfEffect)) return false;
        BookShelfEffect l = (BookShelfEffect) b;
        if (l.line != line) return false;
        return true;
    }

    @Override
    public void drawBack(Batch b, float a) {
        // Only the marked tile draws, so the shared shelf appears once over its 2x2 cells.
        if (!isMarked()) return;
        float ox = tile.getX();
        float oy = tile.getY();
        BookShelf l = line;
        if (l == null) return;

        ActorRenderer.releaseAlpha(b);
        ((SpriteBatch) b).setColor(1.0f, 1.0f, 1.0f, a);

        TextureRegion spr = EffectSpawner.shelfSprite;
        ((SpriteBatch) b).draw(spr, l.offsetX + ox, l.offsetY + oy, Dimensions.cellSize * 2.0f, Dimensions.cellSize * 2.0f);
        // Draw each item still on the line.
        for (int i = 0; i < l.books.length; i++) {
            // Null slots are items already knocked off.
            app.game.effects.Book t = l.books[i];
            if (t == null) continue;
            ((SpriteBatch) b).draw(
                EffectSpawner.bookSprites[t.type],
                l.offsetX + ox + t.x,
                l.offsetY + oy + t.y,
                21.0f, 98.0f
            );
        }

        ActorRenderer.popAlpha(((SpriteBatch) b));
    }

    @Override
    public void drawFront(Batch b, float a) { }

    @Override
    public void onTap(int type, int color) {
        // A base-color tap that the line has no item for counts as the catch-all type 7.
        if (GemUtil.isSpecialType(type) && !line.hasBookOfType(color)) {
            color = 7;
        }

        // A tap with no matching item returns before onCellMerged, so nothing is reported.
        if (!line.hasBookOfType(color)) return; // wrong tap type

        BookShelf shelf = line;
        float ox = findMarked().tile.getX();
        float oy = findMarked().tile.getY();

        for (int i = 0; i < shelf.books.length; i++) {
            app.game.effects.Book book = shelf.books[i];
            if (book == null) continue;
            // Knock off the first item of the tapped type, or any item for type 7.
            if (book.type == color || color == 7) {
                int spawnType = book.type;
                FallingSprite es = Pools.get(FallingSprite.class, 100).obtain();
                es.stateTime = 0.0f;
                es.animation = EffectSpawner.bookFallAnimations[spawnType];
                // Fall speed is 150 to 230; MathUtils.random(80) includes 80.
                es.velocityY = 150 + MathUtils.random(80);
                es.setPosition(ox + book.x, oy + book.y);
                es.falling = true;

                // The sprite stays for 0.55 s, then fades over 0.25 s.
                es.addAction(Actions.delay(0.55f, Actions.fadeOut(0.25f)));
                SoundManager.playSound(80);

                GamePlayScreen.instance.addToLane(es, 0);

                shelf.books[i] = null;
                shelf.bookCount--;
                shelf.decay = 0.4f;
                shelf.jitter += 1.0f;
                shelf.damping = 1.0f;

                {
                    // Particle effect at the tile's cell.
                    float cx = ox + Dimensions.cellSize;
                    float cy = oy + Dimensions.cellSize;
                    ParticleEffectPool.PooledEffect glow = EffectSpawner.bookEffects.obtain();
                    glow.setPosition(cx, cy);
                    glow.reset(true);
                    GamePlayScreen.instance.effectGroup.addEntry(glow, null, 0.0f, 0.0f);
                }
                break;
            }
        }

        // This is reported once for every tap that had a matching item.
        ListenerRegistry.getActive().onCellMerged(tile, 17, 0, true);

        // Last item gone: burst, then reset this tile and every child's tile.
        if (line.bookCount == 0) {
            float rx = findMarked().tile.getX();
            float ry = findMarked().tile.getY();
            SoundManager.playSound(79);
            EffectSpawner.spawnSpritesAt(EffectSpawner.shelfPieces, rx + Dimensions.cellSize, ry + Dimensions.cellSize, 7);
            tile.setState(0);
            tile.moveIn(0.2f);
            for (Effect sub : children) {
                sub.tile.setState(0);
                sub.tile.moveIn(0.2f);
            }
        }
    }

    @Override
    public void update(float delta) {
        if (isMarked()) {
            // BookShelf is a Particle. Only the marked tile updates it, so the shared shelf
            // advances once per frame.
            Particle effect = line;
            if (effect != null) {
                effect.update(delta);
            }
        }
    }
}
