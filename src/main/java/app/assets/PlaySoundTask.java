package app.assets;

import app.game.GameContext;
import c.c.a.v.k;

// Unloads the sound in slot 44 and loads it again.
public final class PlaySoundTask implements Runnable {

    public static final PlaySoundTask INSTANCE = new PlaySoundTask();

    @Override
    public final void run() {
        GameAssets resourceLoader = GameContext.instance.resourceLoader;
        k<String> names = SoundManager.soundNames;
        String path = "sounds/" + names.get(44);
        if (path != null && resourceLoader.manager.w(path, c.c.a.o.b.class)) {
            resourceLoader.manager.C(path);
        }
        SoundManager.sounds.l(44, GameContext.instance.resourceLoader.getSound(names.get(44)));
    }
}
