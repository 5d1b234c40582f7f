package app.game;

import java.util.Map;

public final class SetUserPropertyHandler implements RewardedAdManager.ActionHandler {

    public static final SetUserPropertyHandler instance = new SetUserPropertyHandler();

    @Override
    public final void handle(Map params) {
        try {
            String property = (String) params.get("property");
            String value = (String) params.get("value");
            c.g.i.a().a.setUserProperty(property, value);
        } catch (Exception exception) {
        }
    }

}
