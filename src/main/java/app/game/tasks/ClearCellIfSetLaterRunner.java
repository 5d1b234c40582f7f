package app.game.tasks;

import game.gem.actor.Gem;

public final class ClearCellIfSetLaterRunner implements Runnable {

    public final Gem gem;

    public ClearCellIfSetLaterRunner(Gem gem) {
        this.gem = gem;
    }



    @Override
    public final void run() {
        Gem thisObj = gem;

        boolean conditionMet = false;
        if (thisObj.cell != null) {
            conditionMet = true;
        }
        Runnable inner = new ClearCellLaterRunner(thisObj);
        if (conditionMet) {
            inner.run();
        }
    }
}
