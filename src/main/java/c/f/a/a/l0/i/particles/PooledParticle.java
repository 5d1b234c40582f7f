package c.f.a.a.l0.i.particles;

import c.c.a.r.q.h;
import c.c.a.v.u;

public class PooledParticle implements u.a {

    public h.a region;
    public c.c.a.u.a.b tint;
    public float speedX;
    public float speedY;

    @Override
    public void reset() {
        region = null;
        tint = null;
        speedX = 0;
        speedY = 0;
    }
}
