/*
 * Lays out nine item points for a particle in three rows of 4, 3 and 2. The rows form a triangle.
 * The points are built once in the constructor and stored in positions, which update iterates over
 * row by row.
 */
package app.game.board.layout;

import app.game.board.effect.Particle;
import com.badlogic.gdx.utils.Pool;

public class Barrel extends Particle implements Pool.Poolable {
    
    public Point[][] positions;
    /**
     * Matches the 4 + 3 + 2 points that initLayout builds.
     */
    public int itemCount = 9;
    public Barrel() {
        initLayout();
    }
    
    
    
    /**
     * Each row steps x by 27 and starts 14 further right than the row below it, so each row sits
     * over the gaps of the wider row. The four points at y 8 run from x 8 to 89, the three at y 38
     * from 22 to 76, and the two at y 68 are at 36 and 63.
     */
    private void initLayout() {
        Point[][] newPoints = new Point[3][];
        float x = 8;
        Point[] row1 = new Point[4];
        for (int i = 0; i < row1.length; i++) {
            row1[i] = new Point();
            row1[i].x = x;
            row1[i].y = 8;
            
            x+=27;
        }
        x = 22;
        Point[] row2 = new Point[3];
        for (int i = 0; i < row2.length; i++) {
            row2[i] = new Point();
            row2[i].x = x;
            row2[i].y = 38;
            x+=27;
        }
        x=36;
        Point[] row3 = new Point[2];
        for (int i = 0; i < row3.length; i++) {
            row3[i] = new Point();
            row3[i].x = x;
            row3[i].y = 68;
            x+=27;
        }
        // Rows are stored highest y first, so positions[0] is the two-point row at y 68 and
        // positions[2] is the four-point row at y 8.
        newPoints[0] = row3;
        newPoints[1] = row2;
        newPoints[2] = row1;
        positions = newPoints;
        
    }
    
    @Override
    public void update(float delta) {
        super.update(delta);
        
        for (Point[] row : positions) {
            for (Point p :row) {
                
            }
        }
    }



    @Override
    public void reset() {
        
    }
    

}
