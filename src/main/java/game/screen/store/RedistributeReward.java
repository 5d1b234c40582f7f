/*
 * Reward whose item name "redistribute" feeds product ids and event parameters.
 */
package game.screen.store;

public class RedistributeReward extends Reward {

    @Override
    public String getItemName() {
        return "redistribute";
    }
}
