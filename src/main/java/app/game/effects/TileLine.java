package app.game.effects;

import app.game.board.effect.Particle;
import com.badlogic.gdx.utils.Pool;

public class TileLine extends Particle implements Pool.Poolable {
    
    public static int[] defaultIndices = new int[]{0,1,2,3,4};
    public int tileCount;
    public Tile[] tiles;
    
    public boolean hasTileOfType(int t) {
        for (Tile tile : tiles) {
            if (tile != null) {
                // type 7 matches any tile
                if (tile.type == t || t == 7) {
                    return true;
                }
            }
        }
        return false;
    }
    
    public void setTiles(Tile[] t) {
        tileCount = t.length;
        tiles = t;
        for (int i = 0; i < tileCount; i++) {
            tiles[i].x = (i * 20f) + 9.5f;
            tiles[i].y = 11;
        }
    }
    
    @Override
    public void reset() {
        tileCount = 0;
        tiles = null;
    }
}
