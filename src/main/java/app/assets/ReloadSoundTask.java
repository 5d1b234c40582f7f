/*
 * Refreshes the shared sound map's entry for slot 44 with a Sound that getSound loads again.
 */
package app.assets;

import app.game.GameContext;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.IntMap;

// Unloads the sound in slot 44 and loads it again.
public final class ReloadSoundTask implements Runnable {

    public static final ReloadSoundTask INSTANCE = new ReloadSoundTask();

    @Override
    public final void run() {
        GameAssets resourceLoader = GameContext.instance.resourceLoader;
        IntMap<String> names = SoundManager.soundNames;
        String path = "sounds/" + names.get(44);
        // Unloading must come first, because getSound returns the cached asset while the path is
        // still loaded.
        if (path != null && resourceLoader.manager.isLoaded(path, Sound.class)) {
            resourceLoader.manager.unload(path);
        }
        SoundManager.sounds.put(44, GameContext.instance.resourceLoader.getSound(names.get(44)));
    }
}
