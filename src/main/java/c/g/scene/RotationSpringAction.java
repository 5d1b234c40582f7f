package c.g.scene;

public class RotationSpringAction extends c.c.a.u.a.a {
    public float duration;
    public float velocity;
    public float elapsed;
    public float startRotation;
    public boolean initialized;

    @Override
    public boolean a(float delta) {
        boolean retval = false;

        if (elapsed == 0 && !initialized) {
            startRotation = this.a_5.getRotation();
        }

        if (elapsed > duration) {
            this.a_5.setRotation(startRotation);
            return true;
        }

        float x = this.a_5.getRotation();
        float a = (startRotation - x) * 0.03F;
        a -= 0.15F * velocity;
        this.a_5.setRotation(this.a_5.getRotation() + velocity);
        velocity += a;
        elapsed += delta;

        return retval;
    }

    @Override
    public void b() {
        velocity = 0;
        this.elapsed = 0;
    }
}
