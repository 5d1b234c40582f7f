/*
 * Shared runnable with no per-instance state that opens the terms page through Gdx.net. It reports
 * the tap from the entrance popup to two analytics services, each tagged with the user's stored
 * age.
 */
package app.ui.popup;

import java.util.HashMap;

import app.game.GameContext;
import com.badlogic.gdx.Gdx;

public final class TermsLinkAction
implements Runnable {
    public static final TermsLinkAction instance = new TermsLinkAction();

    @Override
    public final void run() {
        Gdx.net.openURI("https://privacy.game-studio.example/terms");
        int age = GameContext.currentState().loadUserAge();
        GameContext.instance.trackGaEvent("entrance_popup", "terms", "" + age);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("age", "" + age);
        GameContext.instance.trackFirebaseEvent("entrance_popup_terms", hashMap);
    }
}
