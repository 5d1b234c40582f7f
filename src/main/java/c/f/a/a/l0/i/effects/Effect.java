package c.f.a.a.l0.i.effects;

public abstract class Effect extends c.c.a.u.a.b {


    public abstract void render(c.c.a.r.q.b batch, float alpha);
}
