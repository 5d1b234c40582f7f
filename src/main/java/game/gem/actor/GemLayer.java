/*
 * Holds a level's gem actors in a 480 by 480 group: gemGroup is added as its child, while
 * overlayGroup is created at the same size but not attached here. columnIndices starts as the
 * identity order 0 to 7.
 */
package game.gem.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.Array;
import app.ingame.hud.GameBoard;

import java.util.LinkedList;

public class GemLayer extends Group {
    public final GameBoard level;

    public final Group gemGroup, overlayGroup;
    public final LinkedList<Integer> pendingIds;
    public final int[] columnIndices;

    public GemLayer(GameBoard gameBoard) {
        level = gameBoard;
        setSize(480.0F, 480.0F);

        gemGroup = new Group();
        gemGroup.setSize(480.0F, 480.0F);

        overlayGroup = new Group();
        overlayGroup.setSize(480.0F, 480.0F);

        this.addActor(gemGroup);

        pendingIds = new LinkedList<>();
        columnIndices = new int[8];
        for (int i = 0; i < columnIndices.length; i++) columnIndices[i] = i;
    }

    /**
     * Every child must be a Gem, since each is cast before being freed to its pool.
     */
    public static void clearChildren(Group group) {
        Array children = group.getChildren();
        // Freeing a gem to its pool removes it from the group
        while (children.size > 0) Pools.free(((Gem) children.get(0)));
    }
}
