package app.game.tasks;

import c.c.a.u.a.j.g;

public class ScaleInAction extends g {

    public float startScale;

    @Override
    public void e()
    {
        super.e();
        startScale = b_3.getScaleX();
        b_3.setOrigin(1);
    }

    @Override
    public void f(float x)
    {
        super.f(x);
        b_3.setScale((1f - x)*startScale + x*0.6f);

    }

}
