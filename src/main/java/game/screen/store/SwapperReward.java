/*
 * A reward whose item name is swapper, which RewardAchievedCallback turns into one extra swapper.
 */
package game.screen.store;

public class SwapperReward extends Reward {

    @Override
    public String getItemName() {
        return "swapper";
    }
}
