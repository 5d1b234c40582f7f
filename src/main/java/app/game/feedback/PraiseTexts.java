package app.game.feedback;

import c.c.a.r.q.o;

public class PraiseTexts {

	public static final String[] praiseWords = {
			"good",
			"perfect",
			"awesome",
			"spectacular",
			"unbelievable"
	};
	public static o[] textures = new o[praiseWords.length];

}
