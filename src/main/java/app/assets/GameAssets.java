package app.assets;

import c.c.a.n.d_2;
import c.c.a.o.b;
import c.c.a.r.k;
import c.c.a.r.q.n;
import c.c.a.v.a;
import c.c.a.v.f_2;

public class GameAssets implements f_2 {
    public d_2 manager;
    public StringBuilder pathBuilder;

    public a<String> textureFolders;
    public a<String> pngExtensions;
    public a<String> atlasFolders;
    public a<String> atlasExtensions;

    public GameAssets() {
        c.c.a.n.f.p.a resolver = new c.c.a.n.f.p.a();
        pathBuilder = new StringBuilder();
        textureFolders = new a<>(new String[]{"textures"});
        pngExtensions = new a<>(new String[]{"png"});
        // Sound, music and locale lists are built but never used.
        a<String> soundFolders = new a<>(new String[]{"sounds"});
        a<String> soundExtensions = new a<>(new String[]{"mp3", "ogg"});
        a<String> musicFolders = new a<>(new String[]{"music"});
        a<String> musicExtensions = new a<>(new String[]{"mp3", "ogg"});
        atlasFolders = new a<>(new String[]{"atlases"});
        atlasExtensions = new a<>(new String[]{"atlas"});
        a<String> localeFolders = new a<>(new String[]{"i18n"});
        manager = new d_2(resolver);
    }

    @Override
    public void a() {
        manager.a();
    }

    public String buildPath(String folder, String id, String ext) {
        pathBuilder.setLength(0);
        pathBuilder.append(folder).append("/").append(id).append(".").append(ext);
        return pathBuilder.toString();
    }

    public n getAtlas(String id) {
        final String path = this.buildPath(atlasFolders.get(0), id, atlasExtensions.get(0));
        if (path == null) {
            return null;
        }
        if (!manager.w(path, n.class)) {
            manager.x(path, n.class);
            manager.f();
        }
        return manager.j(path, n.class);
    }

    public k getTexture(String id) {
        final String path = id;
        if (path == null) {
            return null;
        }
        if (!manager.w(path, k.class)) {
            manager.x(path, k.class);
            manager.f();
        }
        return manager.j(path, k.class);
    }

    public n.b getRegion(String atlasName, String regionName) {
        n atlas = getAtlas(atlasName);
        if (atlas == null) {
            return null;
        }
        return atlas.d(regionName);
    }

    public k loadTexture(String id) {
        final String path = this.buildPath(textureFolders.get(0), id, pngExtensions.get(0));
        return getTexture(path);
    }

    public b getSound(String name) {
        final String path = "sounds/" + name;
        if (path == null) {
            return null;
        }
        if (!manager.w(path, b.class)) {
            manager.x(path, b.class);
            manager.f();
        }
        return manager.j(path, b.class);
    }
}
