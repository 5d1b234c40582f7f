/*
 * Plays indexed sounds with throttling: playSound hands playback to one background thread and sets
 * that index's cooldown, while updateCooldowns, fed frame deltas, lowers every nonzero cooldown
 * once per 0.15 seconds; sounds must be assigned before playSound runs.
 */
package app.assets;

import app.game.GameContext;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.IntMap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SoundManager {
    public static IntMap<Sound> sounds;
    public static final IntMap<String> soundNames = new IntMap<>(103, 0.99f);
    public static final int[] cooldowns = new int[103];
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static float elapsed = 0.0f;


    public static synchronized void playSound(int index) {
        final Sound snd;
        // Plays only if sound is enabled, the cooldown is zero and a sound exists; indexes outside
        // 0 to 102 throw.
        if (GameContext.instance.getGameState().isSoundEnabled() && cooldowns[index] < 1 && (snd = sounds.get(index)) != null) {
            cooldowns[index] += 1;
            executor.execute(() -> {
                snd.play();
            });
        }
    }

    public static void updateCooldowns(float dt) {
        elapsed += dt;
        // At 60 fps (dt about 0.0167), ten frames elapse before each tick.
        if (elapsed > 0.15f) {
            elapsed = 0.0f;
            for (int i = 0; i < cooldowns.length; ++i) {
                if (cooldowns[i] > 0) {
                    cooldowns[i] -= 1;
                }
            }
        }
    }
}
