/*
 * Action handler that copies the property and value entries of its params into a Firebase
 * Analytics user property. Any exception, such as a ClassCastException from a non-String entry, is
 * swallowed and the call does nothing.
 */
package app.game;

import app.lib.FirebaseTracker;

import java.util.Map;

public final class SetUserPropertyHandler implements RewardedAdManager.ActionHandler {

    public static final SetUserPropertyHandler instance = new SetUserPropertyHandler();

    @Override
    public final void handle(Map params) {
        try {
            String property = (String) params.get("property");
            String value = (String) params.get("value");
            FirebaseTracker.getInstance().firebaseAnalytics.setUserProperty(property, value);
        } catch (Exception exception) {
        }
    }

}
