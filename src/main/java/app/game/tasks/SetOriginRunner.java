package app.game.tasks;

import c.c.a.u.a.k.d_2;

public final class SetOriginRunner implements Runnable {

    public final d_2 actor;

    public SetOriginRunner(d_2 actor) {
        this.actor = actor;
    }



    @Override
    public final void run() {
        actor.setOrigin(1);
    }
}
