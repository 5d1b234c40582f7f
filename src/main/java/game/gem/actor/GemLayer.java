package game.gem.actor;

import c.c.a.u.a.e_2;
import c.c.a.v.v;
import app.game.Dimensions;
import app.ingame.hud.GameBoard;

import java.util.LinkedList;

public class GemLayer extends e_2 {
    public final GameBoard level;

    public final e_2 gemGroup, overlayGroup;
    public final LinkedList<Integer> pendingIds;
    public final int[] columnIndices;

    public GemLayer(GameBoard gameBoard) {
        level = gameBoard;
        final float cellSize = Dimensions.cellSize;
        setSize(480.0F, 480.0F);

        gemGroup = new e_2();
        gemGroup.setSize(480.0F, 480.0F);

        overlayGroup = new e_2();
        overlayGroup.setSize(480.0F, 480.0F);

        this.addActor(gemGroup);

        pendingIds = new LinkedList<>();
        columnIndices = new int[8];
        for (int i = 0; i < columnIndices.length; i++) columnIndices[i] = i;
    }

    public static void clearChildren(e_2 group) {
        c.c.a.v.a children = group.getChildren();
        // Freeing a gem to its pool removes it from the group
        while (children.b > 0) v.a(((Gem) children.get(0)));
    }
}
