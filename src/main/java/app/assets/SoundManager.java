package app.assets;

import app.game.GameContext;
import c.c.a.o.b;
import c.c.a.v.k;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SoundManager {
    public static k<b> sounds;
    public static final k<String> soundNames = new k<>(103, 1.0f);
    public static final int[] cooldowns = new int[103];
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static float elapsed = 0.0f;


    public static synchronized void playSound(int index) {
        final b snd;
        if (GameContext.instance.getGameState().isSoundEnabled() && cooldowns[index] < 1 && (snd = sounds.get(index)) != null) {
            cooldowns[index] += 1;
            executor.execute(() -> {
                snd.play();
            });
        }
    }

    public static void updateCooldowns(float dt) {
        elapsed += dt;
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
