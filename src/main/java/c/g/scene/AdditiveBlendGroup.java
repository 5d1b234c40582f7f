package c.g.scene;

import c.c.a.r.q.m;

/**
 * This group allows for additive blending of all objects
 * attached to it
 */
public class AdditiveBlendGroup extends c.c.a.u.a.e_2 {

    @Override
    public void draw(c.c.a.r.q.b batch, float _parentAlpha) {
        m defaultBatch = (m) batch;
        defaultBatch.v(770, 1);
        super.draw(defaultBatch, _parentAlpha);
        defaultBatch.v(770, 771);
    }
}
