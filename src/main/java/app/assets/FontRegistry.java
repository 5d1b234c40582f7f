package app.assets;

import app.game.GameContext;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;

public class FontRegistry implements Disposable {

    public ObjectMap<String, BitmapFont> fonts;

    public FontRegistry() {
        this.fonts = new ObjectMap<>();

        String timeChars = "0123456789";
        int timeHeight = 0;
        BitmapFont timeFont = createFont("time");

        BitmapFont.BitmapFontData timeData = timeFont.getData();

        // Give the listed digit glyphs one common width, centred within it.
        for (int i = 0; i < timeChars.length(); ++i) {
            BitmapFont.Glyph ch = timeData.getGlyph(timeChars.charAt(i));
            if (ch != null) {
                if (ch.xadvance > timeHeight) {
                    timeHeight = ch.xadvance;
                }
            }
        }
        for (int i = 0; i < timeChars.length(); ++i) {
            BitmapFont.Glyph ch = timeData.getGlyph(timeChars.charAt(i));
            if (ch != null) {
                ch.xoffset += Math.round((timeHeight - ch.xadvance) / 2);
                ch.xadvance = timeHeight;
                ch.kerning = null;
                ch.fixedWidth = true;
            }
        }
        timeFont.getData().scale(-0.42f);
        this.fonts.put("time", timeFont);

        BitmapFont mode1 = createFont("new_universal_14");
        mode1.getData().scale(0.1f);
        this.fonts.put("unified_ui_mode_font", mode1);
        this.fonts.put("BOOST_COUNT", mode1);

        BitmapFont tp = createFont("new_universal_14");
        tp.getData().scale(0.3f);
        this.fonts.put("TransferPopupComp", tp);
        this.fonts.put("left_target_font", tp);

        BitmapFont level1 = createFont("new_universal_16");
        this.fonts.put("unified_ui_level_font", level1);
        this.fonts.put("universal16", level1);

        BitmapFont universal181 = createFont("new_universal_16");
        universal181.getData().scale(0.1f);
        this.fonts.put("universal18", universal181);

        BitmapFont score1 = createFont("new_universal_20");
        this.fonts.put("unified_ui_score_val_font", score1);
        this.fonts.put("universal_20", score1);

        BitmapFont universal231 = createFont("new_universal_20");
        universal231.getData().scale(0.15f);
        this.fonts.put("universal_23", universal231);
        this.fonts.put("unified_ui_score_val_font", universal231);

        BitmapFont goalItems = createFont("new_universal_24");
        this.fonts.put("goal_item_font", goalItems);
        this.fonts.put("universal_24", goalItems);

        BitmapFont tutorial = createFont("new_universal_24");
        tutorial.getData().scale(0.2f);
        this.fonts.put("universal_29", tutorial);
        this.fonts.put("unified_ui_time_font", tutorial);
        this.fonts.put("TutorialBannerComp", tutorial);

        BitmapFont universal321 = createFont("new_universal_32");
        this.fonts.put("universal_32", universal321);

        BitmapFont universal351 = createFont("new_universal_32");
        universal351.getData().scale(0.1f);
        this.fonts.put("SECOND_LINE_FONT", universal351);
        this.fonts.put("universal_35", universal351);

        BitmapFont navHeaders = createFont("new_universal_32");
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
        ObjectMap.Values<BitmapFont> it = this.fonts.values();
        while (it.hasNext()) {
            it.next().dispose();
        }
        fonts.clear();
    }

    public BitmapFont getFont(String key) {
        if (!fonts.containsKey(key)) {
            BitmapFont font = new BitmapFont(Gdx.files.internal("fonts/" + key + ".fnt"), GameContext.instance.resourceLoader.getAtlas("fonts").findRegion(key));
            fonts.put(key, font);
        }
        return fonts.get(key);
    }

    public BitmapFont createFont(String key) {
        Texture xt = new Texture(Gdx.files.internal("fonts/" + key + ".png"), null, false);
        xt.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        BitmapFont font = new BitmapFont(Gdx.files.internal("fonts/" + key + ".fnt"), new TextureRegion(xt));
        font.setOwnsTexture(true);
        return font;
    }
}
