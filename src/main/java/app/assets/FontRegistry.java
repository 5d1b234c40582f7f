/*
 * Builds bitmap fonts once and serves them by name. The constructor loads each font file through
 * createFont, adjusts its scale, and stores the same instance under several keys so many UI parts
 * share it. getFont returns a stored font, or for an unknown key loads one from the fonts atlas
 * and stores it. dispose disposes the stored values and empties the map.
 */
package app.assets;

import app.game.GameContext;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;

public class FontRegistry implements Disposable {

    /**
     * Maps each key to its font; one BitmapFont often sits under several keys, so changing its
     * data, such as its scale, affects every key that points to it.
     */
    public ObjectMap<String, BitmapFont> fonts;

    public FontRegistry() {
        this.fonts = new ObjectMap<>();

        // Only these characters get a fixed width; the time font's other glyphs keep their own
        // metrics.
        String timeChars = "0123456789";
        int digitWidth = 0;
        BitmapFont timeFont = createFont("time");

        BitmapFont.BitmapFontData timeData = timeFont.getData();

        // Give the listed digit glyphs one common width, centred within it.
        for (int i = 0; i < timeChars.length(); ++i) {
            // The first pass finds the widest advance among the digits; a glyph missing from the
            // font is skipped in both passes.
            BitmapFont.Glyph glyph = timeData.getGlyph(timeChars.charAt(i));
            if (glyph != null) {
                if (glyph.xadvance > digitWidth) {
                    digitWidth = glyph.xadvance;
                }
            }
        }
        for (int i = 0; i < timeChars.length(); ++i) {
            BitmapFont.Glyph glyph = timeData.getGlyph(timeChars.charAt(i));
            if (glyph != null) {
                // Shifts the glyph right by half the spare width so it sits centred; the division
                // is on ints, so with digitWidth 20 and xadvance 15 the shift is 2.
                glyph.xoffset += Math.round((digitWidth - glyph.xadvance) / 2);
                glyph.xadvance = digitWidth;
                // With kerning gone, every digit advances exactly digitWidth, so a changing time
                // value keeps the same width.
                glyph.kerning = null;
                glyph.fixedWidth = true;
            }
        }
        // BitmapFontData.scale adds to the current scale, so 1 becomes 0.58 here, and the positive
        // amounts below work the same way.
        timeFont.getData().scale(-0.42f);
        this.fonts.put("time", timeFont);

        BitmapFont modeFont = createFont("new_universal_14");
        modeFont.getData().scale(0.1f);
        this.fonts.put("unified_ui_mode_font", modeFont);
        this.fonts.put("BOOST_COUNT", modeFont);

        BitmapFont transferPopupFont = createFont("new_universal_14");
        transferPopupFont.getData().scale(0.3f);
        this.fonts.put("TransferPopupComp", transferPopupFont);
        this.fonts.put("left_target_font", transferPopupFont);

        BitmapFont levelFont = createFont("new_universal_16");
        this.fonts.put("unified_ui_level_font", levelFont);
        this.fonts.put("universal16", levelFont);

        BitmapFont universal18 = createFont("new_universal_16");
        universal18.getData().scale(0.1f);
        this.fonts.put("universal18", universal18);

        BitmapFont universal20 = createFont("new_universal_20");
        this.fonts.put("unified_ui_score_val_font", universal20);
        this.fonts.put("universal_20", universal20);

        BitmapFont universal23 = createFont("new_universal_20");
        // The 20-size file at scale 1.15 gives 20 × 1.15 = 23.
        universal23.getData().scale(0.15f);
        this.fonts.put("universal_23", universal23);
        this.fonts.put("unified_ui_score_val_font", universal23);

        BitmapFont goalItems = createFont("new_universal_24");
        this.fonts.put("goal_item_font", goalItems);
        this.fonts.put("universal_24", goalItems);

        BitmapFont tutorial = createFont("new_universal_24");
        tutorial.getData().scale(0.2f);
        this.fonts.put("universal_29", tutorial);
        this.fonts.put("unified_ui_time_font", tutorial);
        this.fonts.put("TutorialBannerComp", tutorial);

        BitmapFont universal32 = createFont("new_universal_32");
        this.fonts.put("universal_32", universal32);

        BitmapFont universal35 = createFont("new_universal_32");
        universal35.getData().scale(0.1f);
        this.fonts.put("SECOND_LINE_FONT", universal35);
        this.fonts.put("universal_35", universal35);

        BitmapFont navHeaders = createFont("new_universal_32");
        // The 32-size file at scale 1.2; this one instance backs all ten keys below.
        navHeaders.getData().scale(0.2f);

        this.fonts.put("unified_ui_moves_font", navHeaders);
        this.fonts.put("GOAL_TITLE_FONT", navHeaders);
        this.fonts.put("unified_ui_score_target_font", navHeaders);
        this.fonts.put("POPUP_TITLE_FONT", navHeaders);
        this.fonts.put("ScoreComp_SCORE_FONT", navHeaders);
        this.fonts.put("PopupHighscoreComp", navHeaders);
        this.fonts.put("FailPopupComp", navHeaders);
        this.fonts.put("SettingsClickableComp", navHeaders);
        this.fonts.put("FIRST_LINE_FONT", navHeaders);
        this.fonts.put("universal_39", navHeaders);
    }

    @Override
    public void dispose() {
        // Disposes each stored font before the map is cleared; fonts made by createFont own their
        // texture, so the texture is freed with them.
        ObjectMap.Values<BitmapFont> it = this.fonts.values();
        while (it.hasNext()) {
            it.next().dispose();
        }
        fonts.clear();
    }

    public BitmapFont getFont(String key) {
        if (!fonts.containsKey(key)) {
            // Both the .fnt file name and the region name are the key; GameAssets.getAtlas loads
            // the fonts atlas on first use.
            BitmapFont font = new BitmapFont(Gdx.files.internal("fonts/" + key + ".fnt"), GameContext.instance.resourceLoader.getAtlas("fonts").findRegion(key));
            fonts.put(key, font);
        }
        return fonts.get(key);
    }

    public BitmapFont createFont(String key) {
        // Loaded without mipmaps; Linear filtering smooths the glyphs when a font is drawn at a
        // scale such as 0.58.
        Texture texture = new Texture(Gdx.files.internal("fonts/" + key + ".png"), null, false);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        BitmapFont font = new BitmapFont(Gdx.files.internal("fonts/" + key + ".fnt"), new TextureRegion(texture));
        // The font takes ownership, so disposing it also frees this texture.
        font.setOwnsTexture(true);
        return font;
    }
}
