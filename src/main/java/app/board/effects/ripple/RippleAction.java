/*
 * Runs a ripple burst from an origin gem once. It fades the origin, schedules a SpreadStep hit on
 * pieces near the origin's height in its own and adjacent columns, and refreshes the origin tile
 * and up to eight ring neighbours. Unless the board is dimmed, it also gives nearby pieces outward
 * velocity and a board shake. applyColumn and getTile serve execute, and reset clears the origin
 * so a pooled instance can be reused.
 */
package app.board.effects.ripple;

import app.board.tile.Board;
import app.board.tile.Effect;
import app.board.tile.Tile;
import app.game.Dimensions;
import app.ingame.hud.GameBoard;
import app.match.board.ColumnManager;
import app.match.board.SwapAnimator;
import app.game.boot.GameHelper;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import game.board.action.OnceAction;
import game.gem.actor.Gem;
import game.gem.actor.GemUtil;

public class RippleAction extends OnceAction {

    public Gem origin;
    public Tile[] neighbours = new Tile[8];

    @Override
    public void execute() {

        // The origin's reference is released first, and it fades over 0.25 s while the ripple
        // runs.
        origin.releaseRef();
        origin.addDisappear(0.25f);

        int column = Board.toColumn(origin.getCenterX());

        // Clamping keeps the applied columns inside 0..7: at column 0 only columns 0 and 1 are
        // hit, and at 7 only 6 and 7.
        column = MathUtils.clamp(column, 0, 7);
        applyColumn(column);
        if (column > 0) {
            applyColumn(column - 1);
        }

        if (column + 1 < 8) {
            applyColumn(column + 1);
        }


        // Column is recomputed unclamped here; the lookups below are guarded by canSelect and
        // isPlayable instead.
        column = Board.toColumn(origin.getCenterX());
        int row = Board.toRow(origin.getCenterY());

        if(GameBoard.instance.canSelect(column, row))
            GameBoard.instance.getTile(column, row).refresh(0.4f, origin);

        // Collect the eight surrounding playable tiles
        neighbours[0] = getTile(column + 1, row);
        // Slots go round the ring in order, so each index is adjacent to the one before it and
        // slot 7 is adjacent to slot 0.
        neighbours[1] = getTile(column + 1, row - 1);
        neighbours[2] = getTile(column, row - 1);
        neighbours[3] = getTile(column - 1, row - 1);
        neighbours[4] = getTile(column - 1, row);
        neighbours[5] = getTile(column - 1, row + 1);
        neighbours[6] = getTile(column, row + 1);
        neighbours[7] = getTile(column + 1, row + 1);

        // Seeding behavior from slot 7 lets slot 0 be compared with its ring predecessor. Example:
        // if slots 7 and 0 hold specials of the same type, slot 0 is dropped; an empty or
        // non-special slot resets the comparison.
        Effect behavior = null;
        // Drop a neighbour whose effect is the same type as the one checked just before it
        if(neighbours[7] != null && GameHelper.isSpecial(neighbours[7]))
            behavior = neighbours[7].behavior;
        for(int i = 0; i < neighbours.length; i++){
            if(neighbours[i] != null && GameHelper.isSpecial(neighbours[i])){
                if(Effect.sameType(behavior, neighbours[i].behavior)){
                    behavior = neighbours[i].behavior;
                    neighbours[i] = null;
                }
                else behavior = neighbours[i].behavior;
            } else behavior = null;
        }
        for(int i = 0; i < neighbours.length; i++){
            if(neighbours[i] == null) continue;
            neighbours[i].refresh(0.4f, origin);
        }

        if(!((GameBoard)actor).isDimmed()){
            GameBoard stage = (GameBoard)actor;
            float originX = origin.getCenterX();
            float originY = origin.getCenterY();
            ColumnManager manager = stage.columns;

            // Make pieces above the origin in nearby columns wobble
            for(int i = 0; i < 8; ++i) {
                ColumnManager.Column lane = manager.columns[i];
                // Only the origin column and the two beside it wobble (distance at most 1).
                int distance = Math.abs(Board.toColumn(originX) - lane.index);
                if (distance <= 1) {
                    lane.refresh();
                    lane.clear();
                    float threshold = originY - Dimensions.cellSize / 2.0F;
                    int count = 0;
                    ColumnManager.ColumnEntry entry = (ColumnManager.ColumnEntry) lane.entries.head;

                    for(; entry != null; entry = (ColumnManager.ColumnEntry) entry.next) {
                        float entryY = entry.piece.getY();
                        // count numbers the entries above threshold in list order, raising the
                        // limit by one cell per entry; each column further sideways lowers it by
                        // half a cell.
                        if (entryY > threshold) {
                            float limit = 3.0F * Dimensions.cellSize;
                            float cellSize = Dimensions.cellSize;
                            float index = (float)count;
                            limit = threshold + limit + cellSize * index - Dimensions.cellSize / (float)2 * (float)distance;
                            entryY = entry.piece.getY();
                            if (entryY < limit) {
                                entryY = entry.piece.getY();
                                // The two lines give sqrt(5000 * (limit - y)); a gap of 20 gives
                                // about 316. Velocity is only raised, and only then is the piece
                                // set wobbling.
                                float speed = -2.0F * (limit - entryY);
                                speed = (float) Math.sqrt(-2500.0F * speed);
                                float current = entry.velocity;
                                if (current < speed) {
                                    entry.piece.setWobbling(true);
                                    entry.velocity = speed;
                                }
                            }

                            ++count;
                        }
                    }
                }
            }

            GameBoard board = (GameBoard)actor;

            // Push matchable pieces within range away from the origin
            for(int x = 0; x < 8; ++x) {
                for(int y = 0; y < 8; ++y) {
                    if (board.getTile(x, y).piece != null && board.getTile(x, y).piece.canBeMatched()) {
                        Gem piece = board.getTile(x, y).piece;
                        float centerX = piece.getCenterX();
                        float centerY = piece.getCenterY();
                        // Distance is measured between centres. Pieces closer than 270 gain 300
                        // units of velocity along the unit vector away from the origin, so a piece
                        // 90 to the right gets +300 on velocityX only.
                        float dxSquared = centerX - this.origin.getCenterX();
                        dxSquared *= (centerX - this.origin.getCenterX());
                        float dy = centerY - this.origin.getCenterY();
                        float distance = (float) Math.sqrt(dxSquared + dy * (centerY - this.origin.getCenterY()));
                        if (distance < 270.0F) {
                            float value = piece.velocityX;
                            float push = (centerX - this.origin.getCenterX()) / distance;
                            push *= 300.0F;
                            piece.velocityX = value + push;
                            value = piece.velocityY;
                            push = (centerY - this.origin.getCenterY()) / distance;
                            push *= 300.0F;
                            piece.velocityY = value + push;
                        }
                    }
                }
            }

            board = (GameBoard)actor;
            // Shake strength grows by 1 per ripple, while damping and spring are set to fixed
            // values.
            board.shakeEnabled = false;
            board.shakeDamping = 0.2F;
            board.shakeStrength += 1.0F;
            board.springStrength = 1.0F;
        }
    }


    /**
     * Returns null where the grid reports the cell as not playable.
     */
    public static Tile getTile(int x, int y){
        if(!GameBoard.instance.grid.isPlayable(x,y)){
            return null;
        }
        return GameBoard.instance.grid.tiles[x][y];
    }

    /**
     * Hits every non-dying, non-collectable piece in one column whose height lies within 90 units
     * of the origin's. Each hit piece is pushed outward and gets a SpreadStep with the origin's
     * color and type.
     */
    public final void applyColumn(int column) {
        float lowerY = this.origin.getY();
        float upperY = this.origin.getY();
        GameBoard board = (GameBoard)this.actor;
        Gem source = this.origin;
        int color = source.color;
        int type = source.type;

        for(int row = 0; row < 8; ++row) {
            Gem entity = board.grid.tiles[column][row].piece;
            if (entity != null && !entity.isDying() && !GemUtil.isCollectableObject(entity)) {
                // An activated piece is measured by its cell's height rather than its own.
                float y = entity.isActivated() ? entity.cell.getY() : entity.getY();
                float range = 90.0F;
                if (y >= lowerY - range && y < range + upperY) {
                    // A piece held by a SwapAnimator other than the origin's is released from it
                    // before being pushed.
                    SwapAnimator owner = entity.owner;
                    if (owner != null) {
                        SwapAnimator originOwner = this.origin.owner;
                        if (owner != originOwner) {
                            owner.release();
                        }
                    }

                    // Unlike the board-wide push, this measures from the piece's lower-left corner
                    // to the origin's centre and pushes with 200.
                    float dx = entity.getX() - this.origin.getCenterX();
                    float distance = (entity.getX() - this.origin.getCenterX()) * dx;
                    float dy = entity.getY() - this.origin.getCenterY();
                    distance += dy * (entity.getY() - this.origin.getCenterY());
                    distance = (float) Math.sqrt(distance);
                    float value = entity.velocityX;
                    float push = (entity.getX() - this.origin.getCenterX()) / distance;
                    push *= 200.0F;
                    entity.velocityX = value + push;
                    value = entity.velocityY;
                    push = (entity.getY() - this.origin.getCenterY()) / distance;
                    push *= 200.0F;
                    entity.velocityY = value + push;
                    float delay = 0.02F;
                    SpreadStep spreadStep =  new SpreadStep(entity, color, type);

                    // A locked gem that can explode skips the 1.4x scale pulse and just waits 0.02
                    // s. All others pulse for 0.02 s and hold 0.02 s before SpreadStep runs.
                    boolean negative = true;

                    if (GemUtil.isLockedGem(entity)) {
                        negative = !GemUtil.canExplode(entity);
                    }

                    entity.addAction(Actions.sequence(negative
                            ? Actions.sequence(Actions.scaleTo(1.4F, 1.4F, delay), Actions.delay(delay))
                            : Actions.delay(delay), Actions.run(spreadStep)));
                }
            }
        }

    }

    /**
     * origin is cleared so a pooled action keeps no gem.
     */
    @Override
    public void reset() {
        super.reset();
        origin = null;
    }
}
