/*
 * Evaluates quadratic and cubic Bezier curves in 2D by their Bernstein weights. Each curve writes
 * into its own reused result vector and returns it, so every valueAt call overwrites the previous
 * answer and a caller keeping points must copy them. The static factories build curves from plain
 * coordinates with fresh vectors.
 */
package app.effects;

import com.badlogic.gdx.math.Vector2;

public abstract class BezierCurve {
    public Vector2 result = new Vector2();

    public static class CubicBezier extends BezierCurve{
        /**
         * Held by reference, so changing these vectors afterwards reshapes the curve.
         */
        public Vector2 start,control1,control2,end;
        public CubicBezier(Vector2 start,Vector2 control1,Vector2 control2,Vector2 end){
            this.start = start;
            this.control1 = control1;
            this.control2 = control2;
            this.end =end;
        }
        @Override
        public Vector2 valueAt(float t) {
            Vector2 out = result;
            float u = 1-t;
            // The weights sum to one; at t=0.5 they are 0.125, 0.375, 0.375 and 0.125, and t=0 or
            // t=1 returns start or end exactly.
            float c0 = u*u*u;
            float c1 = u*u*3*t;
            float c2 = u*3*(t*t);
            float c3 = t*t*t;
            out.x  = start.x *c0;
            out.x  += control1.x *c1;
            out.x  += control2.x *c2;
            out.x  += end.x *c3;

            out.y = start.y*c0;
            out.y += control1.y*c1;
            out.y += control2.y*c2;
            out.y += end.y *c3;

            return out;
        }
    }
    public static class QuadraticBezier extends BezierCurve{
        public Vector2 start,end,control;
        public QuadraticBezier(Vector2 start, Vector2 control, Vector2 end){
            this.start = start;
            this.control = control;
            this.end = end;
        }


        @Override
        public Vector2 valueAt(float t) {
            Vector2 out = result;
            float u = 1-t;
            // At t=0.5 the weights are 0.25, 0.5 and 0.25.
            float b0 = u*u;
            float b1 = 2*u*t;
            float b2 = t*t;
            out.x  = start.x *b0;
            out.x  += control.x *b1;
            out.x  += end.x *b2;

            out.y = start.y*b0;
            out.y += control.y*b1;
            out.y += end.y *b2;

            return out;
        }
    }
    public BezierCurve(){}
    public abstract Vector2 valueAt(float t);
    /**
     * The middle point (bx, by) is the control point; (ax, ay) and (cx, cy) are the ends.
     */
    public static BezierCurve quadratic(float ax,float ay,float bx,float by,float cx,float cy){
        return new QuadraticBezier(new Vector2(ax,ay),new Vector2(bx,by),new Vector2(cx,cy));
    }
    public static BezierCurve cubic(float ax,float ay,float bx,float by,float cx,float cy,float dx,float dy){
        return new CubicBezier(new Vector2(ax,ay),new Vector2(bx,by),new Vector2(cx,cy),new Vector2(dx,dy));
    }
}
