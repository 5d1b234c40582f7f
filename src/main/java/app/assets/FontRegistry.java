package app.assets;

import app.game.GameContext;
import app.nativead.adapter.views.a;
import c.c.a.p.a.i;
import c.c.a.r.k;
import c.c.a.r.q.c_2;
import c.c.a.r.q.o;
import c.c.a.v.f_2;
import c.c.a.v.r;

public class FontRegistry implements f_2 {

    public r<String, c_2> fonts;

    public FontRegistry() {
        this.fonts = new r<>();

        String timeChars = "012345679";
        int timeHeight = 0;
        c_2 timeFont = createFont("time");

        c_2.a timeData = timeFont.a_5;

        // Give the listed digit glyphs one common width, centred within it.
        for (int i = 0; i < 9; ++i) {
            c_2.b ch = timeData.b(timeChars.charAt(i));
            if (ch != null) {
                if (ch.l > timeHeight) {
                    timeHeight = ch.l;
                }
            }
        }
        for (int i = 0; i < 9; ++i) {
            c_2.b ch = timeData.b(timeChars.charAt(i));
            if (ch != null) {
                ch.j += Math.round((timeHeight - ch.l) / 2);
                ch.l = timeHeight;
                ch.m = null;
                ch.n = true;
            }
        }
        timeFont.a_5.f(-0.42f);
        this.fonts.p("time", timeFont);

        c_2 mode1 = createFont("new_universal_14");
        mode1.a_5.f(0.1f);
        this.fonts.p("unified_ui_mode_font", mode1);
        this.fonts.p("BOOST_COUNT", mode1);

        c_2 tp = createFont("new_universal_14");
        tp.a_5.f(0.3f);
        this.fonts.p("TransferPopupComp", tp);
        this.fonts.p("left_target_font", tp);

        c_2 level1 = createFont("new_universal_16");
        this.fonts.p("unified_ui_level_font", level1);
        this.fonts.p("universal16", level1);

        c_2 universal181 = createFont("new_universal_16");
        universal181.a_5.f(0.1f);
        this.fonts.p("universal18", universal181);

        c_2 score1 = createFont("new_universal_20");
        this.fonts.p("unified_ui_score_val_font", score1);
        this.fonts.p("universal_20", score1);

        c_2 universal231 = createFont("new_universal_20");
        universal231.a_5.f(0.15f);
        this.fonts.p("universal_23", universal231);
        this.fonts.p("unified_ui_score_val_font", universal231);

        c_2 goalItems = createFont("new_universal_24");
        this.fonts.p("goal_item_font", goalItems);
        this.fonts.p("universal_24", goalItems);

        c_2 tutorial = createFont("new_universal_24");
        tutorial.a_5.f(0.2f);
        this.fonts.p("universal_29", tutorial);
        this.fonts.p("unified_ui_time_font", tutorial);
        this.fonts.p("TutorialBannerComp", tutorial);

        c_2 universal321 = createFont("new_universal_32");
        this.fonts.p("universal_32", universal321);

        c_2 universal351 = createFont("new_universal_32");
        universal351.a_5.f(0.1f);
        this.fonts.p("SECOND_LINE_FONT", universal351);
        this.fonts.p("universal_35", universal351);

        c_2 navHeaders = createFont("new_universal_32");
        navHeaders.a_5.f(0.2f);

        this.fonts.p("unified_ui_moves_font", navHeaders);
        this.fonts.p("GOAL_TITLE_FONT", navHeaders);
        this.fonts.p("unified_ui_score_target_font", navHeaders);
        this.fonts.p("POPUP_TITLE_FONT", navHeaders);
        this.fonts.p("ScoreComp_SCORE_FONT", navHeaders);
        this.fonts.p("PopupHighscoreComp", navHeaders);
        this.fonts.p("FailPopupComp", navHeaders);
        this.fonts.p("SettingsClickableComp", navHeaders);
        this.fonts.p("FIRST_LINE_FONT", navHeaders);
        this.fonts.p("universal_39", navHeaders);
    }

    @Override
    public void a() {
        r.e_2<c_2> it = this.fonts.u();
        while (it.hasNext()) {
            it.next().a();
        }
        fonts.clear();
    }

    public c_2 getFont(String key) {
        if (!fonts.d(key)) {
            c_2 font = new c_2(((i) a.e).b("fonts/" + key + ".fnt"), GameContext.instance.resourceLoader.getAtlas("fonts").d(key));
            fonts.p(key, font);
        }
        return fonts.j(key);
    }

    public c_2 createFont(String key) {
        k xt = new k(((i) a.e).b("fonts/" + key + ".png"), null, false);
        xt.e(k.a.Linear, k.a.Linear);
        c_2 font = new c_2(((i) a.e).b("fonts/" + key + ".fnt"), new o(xt));
        return font;
    }
}
