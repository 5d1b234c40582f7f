/*
 * Reward whose item name "hammer" feeds product ids and event parameters.
 */
package game.screen.store;

public class HammerReward extends Reward {

    @Override
    public String getItemName() {
        return "hammer";
    }
}
