package app.game.tasks;

import app.effects.BezierCurve;
import app.game.Dimensions;
import app.game.hud.panel.GoalsPanel;
import app.game.hud.panel.HudPanel;
import app.game.hud.panel.TargetItem;
import app.ingame.hud.GameBoard;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.zentafen.three.game.screens.GamePlayScreen;

/**
 * Flies the actor along a quadratic curve to its goal icon, changing its scale and turning it
 * towards its direction of travel.
 */
public class StarFlyAnimation extends TemporalAction {

	public float scaleFactor, baseScale;
	public float angle, smoothedAngle;
	public Vector2 currentPosition = new Vector2();
	public Vector2 tempPosition    = new Vector2();
	public Vector2 startPosition   = new Vector2();
	public Vector2 endPosition     = new Vector2();
	public BezierCurve.QuadraticBezier path;

	public StarFlyAnimation()
	{
		path = new BezierCurve.QuadraticBezier(new Vector2(), new Vector2(), new Vector2());
	}

	public static float distanceToTargets(Actor actor)
	{
		HudPanel panel = (HudPanel) GamePlayScreen.instance.panelLayout.children.get("UPPER_PANEL");
		Actor goalsPanel = (GoalsPanel) panel.children.get("TARGETS");
		float totalX = panel.getX() + goalsPanel.getX();
		float totalY = panel.getY() + goalsPanel.getY();
		// Measures to the goals panel's corner, not to any single icon.
		float dx = totalX - actor.getX();
		float dy = totalY - actor.getY();
		return (float)Math.sqrt(dx*dx + dy*dy);
	}

	@Override
	public void begin()
	{
		// Random value from -15 to 15 inclusive, shifting the control point so each star's arc
		// differs slightly.
		int orientation = MathUtils.random(30) - 15;
		baseScale = actor.getScaleX();
		// Mid-flight scale, e.g. cellSize 50 gives 0.5.
		scaleFactor = 25.f / Dimensions.cellSize;
		// Set the starting point. During the flight across the screen, the start point will be distorted for a special effect
		startPosition.x = actor.getX();
		startPosition.y = actor.getY();
		// Obtain the transform of the panel that displays the goals..
		HudPanel hudPanel = (HudPanel) GamePlayScreen.instance.panelLayout.children.get("UPPER_PANEL");

		GoalsPanel panel = (GoalsPanel) hudPanel.children.get("TARGETS");
		// The image that represents the target..
		Actor target = ((TargetItem)this.target).icon;
		// The horizontal position of the image in pixels..
		float x = hudPanel.getX() + panel.getX() + this.target.getX() + target.getX(1) - actor.getWidth()/2f;
		// The vertical position of the image in pixels..
		float y = hudPanel.getY() + panel.getY() + this.target.getY() + target.getY(1) - actor.getHeight()/2f;
		// Set the end point pixel position adjusted for the playfield position on the board..
		endPosition.x = x - GameBoard.instance.getX();
		endPosition.y = y - GameBoard.instance.getY();
		// Set up the curve shape..
		path.start.set(startPosition);
		// The control point is fixed near (120, 480) plus the random offset, whatever the start
		// and end.
		path.control.x = 120f + orientation;
		path.control.y = 480f + orientation;

		path.end.set(endPosition);
		// Initialize..
		smoothedAngle = 0.f;
		currentPosition.set(startPosition);
	}

	@Override
	public void update(float percent)
	{
		// Update the position..
		Vector2 pos = path.valueAt(percent);
		actor.setPosition(pos.x, pos.y);
		// Update the scale..
		float scale = 0.f;
		if (percent > 0.9f) {
			// Over the last tenth, scale blends from 0.9 × scaleFactor to 1; at percent 0.95 it is
			// halfway.
			final float lastTenth = (percent - 0.9f)*10.f;
			scale = (1f - lastTenth)*(scaleFactor*0.9f) + lastTenth*1f;
		}
		else {
			scale = (1 - percent)*baseScale + percent*scaleFactor;
		}
		actor.setScaleX(scale);
		actor.setScaleY(scale);
		// Update the rotation
		tempPosition.set(pos);
		tempPosition.sub(currentPosition);
		// Subtract 90 so a sprite drawn pointing up faces its direction of travel.
		angle = MathUtils.atan2(tempPosition.y, tempPosition.x)*MathUtils.radiansToDegrees - 90.f;
		// smooth the angle, then correct orientation towards final position
		smoothedAngle = (angle/10f + smoothedAngle*9f/10f) * (float)Math.sqrt(1 - percent);
		actor.setRotation(smoothedAngle);
		// Save the current coordinates
		currentPosition.set(pos);
	}

	/** Resets the actor inside the pool for subsequent reuse. */
	@Override
	public void reset() {
		super.reset();
		// Clear the target and actor so a pooled action holds no references.
		target = null;
		setDuration(0);
		setActor(null);
	}

}
