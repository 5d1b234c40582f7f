/*
 * Reward whose item name "diamond" feeds product ids and event parameters.
 */
package game.screen.store;

public class DiamondReward extends Reward {

    @Override
    public String getItemName() {
        return "diamond";
    }
}
