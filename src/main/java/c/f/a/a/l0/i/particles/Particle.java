package c.f.a.a.l0.i.particles;

import c.c.a.r.q.o;
import c.c.a.t.n;
import c.c.a.v.u;

public class Particle implements u.a {


    public float posX;
    public float posY;
    public float velX;
    public float velY;
    public float width;
    public float height;
    public float scaleX;
    public float rotation;
    public float scale;
    public float alpha;
    public float age;

    public float damping = 0.02f;
    public float maxScale = 1.8f;
    public float fadeStart = 0.1f;
    public float fadeRate = 0.06f;
    public float fadeSpeed;

    public o frame;
    public c.c.a.r.a color;
    public float scaleXBase = 1;
    public float scaleYBase = 1;


    public n velocity;

    {
        velocity = new n();
        color = new c.c.a.r.a(1, 1, 1, 1);
        reset();
    }

    @Override
    public void reset() {
        velocity.a_5 = 0;
        velocity.b = 0;
        color.d(1, 1, 1, 1);

        frame = null;
        width = 0;
        height = 0;
        scaleX = 0;
        rotation = 0;
        scale = 1;
        alpha = 1;
        age = 0;
        velX = 0;
        velY = 0;
    }
}
