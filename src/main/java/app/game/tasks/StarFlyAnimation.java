package app.game.tasks;

import app.effects.BezierCurve;
import app.game.Dimensions;
import app.game.hud.panel.GoalsPanel;
import app.game.hud.panel.HudPanel;
import app.game.hud.panel.TargetItem;
import app.ingame.hud.GameBoard;
import c.c.a.t.g;
import c.c.a.t.n;
import c.c.a.u.a.b;
import c.c.a.u.a.j.q;
import com.zentafen.three.game.screens.GamePlayScreen;

public class StarFlyAnimation extends q {

	public float scaleFactor, baseScale;
	public float angle, smoothedAngle;
	public n currentPosition = new n();
	public n tempPosition    = new n();
	public n startPosition   = new n();
	public n endPosition     = new n();
	public BezierCurve.QuadraticBezier path;

	public StarFlyAnimation()
	{
		path = new BezierCurve.QuadraticBezier(new n(), new n(), new n());
	}

	public static float distanceToTargets(b actor)
	{
		HudPanel panel = (HudPanel) GamePlayScreen.instance.playfield.panels.get("UPPER_PANEL");
		b goalsPanel = (GoalsPanel) panel.panels.get("TARGETS");
		float totalX = panel.getX() + goalsPanel.getX();
		float totalY = panel.getY() + goalsPanel.getY();
		float dx = totalX - actor.getX();
		float dy = totalY - actor.getY();
		return (float)Math.sqrt(dx*dx + dy*dy);
	}

	@Override
	public void e()
	{
		int orientation = g.l(30) - 15;
		baseScale = a_5.getScaleX();
		scaleFactor = 25.f / Dimensions.cellSize;
		// Set the starting point. During the flight across the screen, the start point will be distorted for a special effect
		startPosition.a_5 = a_5.getX();
		startPosition.b = a_5.getY();
		// Obtain the transform of the panel that displays the goals..
		HudPanel hudPanel = (HudPanel) GamePlayScreen.instance.playfield.panels.get("UPPER_PANEL");

		GoalsPanel panel = (GoalsPanel) hudPanel.panels.get("TARGETS");
		// The image that represents the target..
		b target = ((TargetItem)b_3).icon;
		// The horizontal position of the image in pixels..
		float x = hudPanel.getX() + panel.getX() + b_3.getX() + target.getX(1) - a_5.getWidth()/2f;
		// The vertical position of the image in pixels..
		float y = hudPanel.getY() + panel.getY() + b_3.getY() + target.getY(1) - a_5.getHeight()/2f;
		// Set the end point pixel position adjusted for the playfield position on the board..
		endPosition.a_5 = x - GameBoard.instance.getX();
		endPosition.b = y - GameBoard.instance.getY();
		// Set up the curve shape..
		path.start.i(startPosition);
		float cellSize = Dimensions.cellSize;
		path.control.a_5 = 120f + orientation;
		path.control.b = 480f + orientation;

		path.end.i(endPosition);
		// Initialize..
		smoothedAngle = 0.f;
		currentPosition.i(startPosition);
	}

	@Override
	public void f(float x)
	{
		// Update the position..
		n pos = path.valueAt(x);
		a_5.setPosition(pos.a_5, pos.b);
		// Update the scale..
		float scale = 0.f;
		if (x > 0.9f) {
			final float x1 = (x - 0.9f)*10.f;
			scale = (1f - x1)*(scaleFactor*0.9f) + x1*1f;
		}
		else {
			scale = (1 - x)*baseScale + x*scaleFactor;
		}
		a_5.setScaleX(scale);
		a_5.setScaleY(scale);
		// Update the rotation
		tempPosition.i(pos);
		tempPosition.k(currentPosition);
		angle = g.a(tempPosition.b, tempPosition.a_5)*57.295776f - 90.f;
		// smooth the angle, then correct orientation towards final position
		smoothedAngle = (angle/10f + smoothedAngle*9f/10f) * (float)Math.sqrt(1 - x);
		a_5.setRotation(smoothedAngle);
		// Save the current coordinates
		currentPosition.i(pos);
	}

	/** Resets the actor inside the pool for subsequent reuse. */
	@Override
	public void reset() {
		super.reset();
		b_3 = null;
		d = 0;
		c(null);
	}

}
