/*
 * Wraps a libGDX AssetManager that resolves internal files and loads each atlas, texture or sound
 * synchronously on its first request, then returns the cached copy. Atlas and texture paths take
 * the form folder/id.ext, built from the first entry of each folder and extension list; sound
 * paths add a sounds/ prefix.
 */
package app.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

public class GameAssets implements Disposable {
    public AssetManager manager;
    /**
     * buildPath reuses this for every call; toString copies the text, so a returned path stays
     * valid after the next call.
     */
    public StringBuilder pathBuilder;

    public Array<String> textureFolders;
    public Array<String> pngExtensions;
    public Array<String> atlasFolders;
    public Array<String> atlasExtensions;

    public GameAssets() {
        InternalFileHandleResolver resolver = new InternalFileHandleResolver();
        pathBuilder = new StringBuilder();
        textureFolders = new Array<>(new String[]{"textures"});
        pngExtensions = new Array<>(new String[]{"png"});
        atlasFolders = new Array<>(new String[]{"atlases"});
        atlasExtensions = new Array<>(new String[]{"atlas"});
        manager = new AssetManager(resolver);
    }

    @Override
    public void dispose() {
        manager.dispose();
    }

    public String buildPath(String folder, String id, String ext) {
        pathBuilder.setLength(0);
        pathBuilder.append(folder).append("/").append(id).append(".").append(ext);
        return pathBuilder.toString();
    }

    public TextureAtlas getAtlas(String id) {
        final String path = this.buildPath(atlasFolders.get(0), id, atlasExtensions.get(0));
        if (path == null) {
            return null;
        }
        // finishLoading blocks until this asset and any others in the queue are loaded, so the
        // caller gets a ready atlas on the same frame.
        if (!manager.isLoaded(path, TextureAtlas.class)) {
            manager.load(path, TextureAtlas.class);
            manager.finishLoading();
        }
        return manager.get(path, TextureAtlas.class);
    }

    public Texture getTexture(String id) {
        // Unlike the other getters, this takes a full path, not an id; loadTexture passes one like
        // textures/id.png.
        final String path = id;
        if (path == null) {
            return null;
        }
        if (!manager.isLoaded(path, Texture.class)) {
            manager.load(path, Texture.class);
            manager.finishLoading();
        }
        return manager.get(path, Texture.class);
    }

    public TextureAtlas.AtlasRegion getRegion(String atlasName, String regionName) {
        TextureAtlas atlas = getAtlas(atlasName);
        if (atlas == null) {
            return null;
        }
        // Null when the atlas has no region of that name.
        return atlas.findRegion(regionName);
    }

    public Texture loadTexture(String id) {
        final String path = this.buildPath(textureFolders.get(0), id, pngExtensions.get(0));
        return getTexture(path);
    }

    public Sound getSound(String name) {
        // name must include its file extension, since nothing is added to it.
        final String path = "sounds/" + name;
        if (path == null) {
            return null;
        }
        if (!manager.isLoaded(path, Sound.class)) {
            manager.load(path, Sound.class);
            manager.finishLoading();
        }
        return manager.get(path, Sound.class);
    }
}
