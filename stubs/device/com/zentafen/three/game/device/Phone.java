// Stand-in for a phone (test classpath only): starts AndroidLauncher under Robolectric with a 480x800 surface, drives its
// frames by hand, applies a script of touches and keys, and after each step prints what the screen shows.
// Run: mvn -q test -Dtest=Phone -Dphone.script=FILE   (script lines: tap X Y | drag X1 Y1 X2 Y2 | back | wait N)
package com.zentafen.three.game.device;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.game.GameContext;
import app.screen.BaseScreen;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.zentafen.three.game.AndroidLauncher;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Phone {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 800;

    public AndroidLauncher launcher;
    private AndroidGraphics graphics;
    private GL10 gl;
    private Map<String, Object> prefs = new HashMap<>();

    @Test
    public void run() throws Exception {
        Phone phone = start();
        System.out.println(phone.report("start"));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("phone.script")))) {
            if (!line.isBlank() && !line.startsWith("#")) System.out.println(phone.step(line.trim()));
        }
    }

    public static Phone start() {
        Phone phone = new Phone();
        // a phone on line: the sticky connectivity broadcast reaches each receiver as it registers
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        phone.launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        phone.graphics = (AndroidGraphics) phone.launcher.getGraphics();
        // This GL answers only glGetString, with an OpenGL ES 2.0 version string, and gives null
        // for every other method, where a phone's GL reports its driver.
        phone.gl = (GL10) Proxy.newProxyInstance(Phone.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> method.getName().equals("glGetString")
                        ? ((Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "") : null);
        phone.graphics.onSurfaceCreated(phone.gl, null);
        phone.graphics.onSurfaceChanged(phone.gl, WIDTH, HEIGHT);
        phone.frames(1);
        return phone;
    }

    /** One frame of 1/60 s: the UI thread's queue, then libGDX's runnables, input and render. */
    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Field last = AndroidGraphics.class.getDeclaredField("lastFrameTime");
                last.setAccessible(true);
                // Each frame counts as exactly 1/60 s after the last, whatever time passed,
                // whereas AndroidGraphics on a phone measures the real interval.
                last.setLong(graphics, System.nanoTime() - 16_666_667L);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            graphics.onDrawFrame(gl);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public String step(String line) {
        String[] w = line.split("\\s+");
        switch (w[0]) {
            case "tap":
                touch(MotionEvent.ACTION_DOWN, f(w[1]), f(w[2]));
                touch(MotionEvent.ACTION_UP, f(w[1]), f(w[2]));
                break;
            case "drag":
                touch(MotionEvent.ACTION_DOWN, f(w[1]), f(w[2]));
                touch(MotionEvent.ACTION_MOVE, (f(w[1]) + f(w[3])) / 2, (f(w[2]) + f(w[4])) / 2);
                touch(MotionEvent.ACTION_MOVE, f(w[3]), f(w[4]));
                touch(MotionEvent.ACTION_UP, f(w[3]), f(w[4]));
                break;
            case "back":
                View view = graphics.getView();
                view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                frames(1);
                view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                frames(1);
                break;
            case "wait":
                frames(Integer.parseInt(w[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        return report(line);
    }

    private static float f(String s) {
        return Float.parseFloat(s);
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time equals event time on every event, so later events of a drag do not carry the
        // time of its ACTION_DOWN, unlike a finger on a real screen.
        MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
        frames(1);
    }

    /** What the screen shows: its class, the visible labels, the touchable actors in screen pixels, changed prefs. */
    public String report(String step) {
        StringBuilder out = new StringBuilder("== ").append(step).append('\n');
        Object screen = GameContext.instance.getScreen();
        out.append("screen: ").append(screen == null ? "none" : screen.getClass().getSimpleName()).append('\n');
        if (screen instanceof BaseScreen && ((BaseScreen) screen).stage != null) {
            Stage stage = ((BaseScreen) screen).stage;
            List<String> labels = new ArrayList<>();
            List<String> touchables = new ArrayList<>();
            collect(stage, stage.getRoot(), true, labels, touchables);
            out.append("labels: ").append(labels).append('\n');
            for (String t : touchables) out.append("touchable: ").append(t).append('\n');
        }
        Map<String, Object> now = new TreeMap<>(launcher.getSharedPreferences("match.3.game", Context.MODE_PRIVATE).getAll());
        for (Map.Entry<String, Object> e : now.entrySet()) {
            if (!e.getValue().equals(prefs.get(e.getKey()))) {
                out.append("pref: ").append(e.getKey()).append(" = ").append(e.getValue()).append('\n');
            }
        }
        prefs = now;
        return out.toString();
    }

    private static void collect(Stage stage, Actor actor, boolean reachable, List<String> labels, List<String> touchables) {
        if (!actor.isVisible()) return;
        if (actor instanceof Label) labels.add(((Label) actor).getText().toString());
        if (reachable && actor.getTouchable() == Touchable.enabled && actor.getListeners().size > 0) {
            Vector2 a = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(0, 0)));
            Vector2 b = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth(), actor.getHeight())));
            String name = actor.getName() != null ? actor.getName() : actor.getClass().getSimpleName();
            touchables.add(String.format("%s [%d,%d - %d,%d]", name, (int) Math.min(a.x, b.x), (int) Math.min(a.y, b.y),
                    (int) Math.max(a.x, b.x), (int) Math.max(a.y, b.y)));
        }
        if (actor instanceof Group) {
            boolean inner = reachable && actor.getTouchable() != Touchable.disabled;
            for (Actor child : ((Group) actor).getChildren()) collect(stage, child, inner, labels, touchables);
        }
    }
}
