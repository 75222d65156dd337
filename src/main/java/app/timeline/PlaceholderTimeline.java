/*
 * Wraps a timeline, and after the superclass fills the target in f or m, sets one boolean field on
 * it to true and returns that same target.
 */
package app.timeline;

public final class PlaceholderTimeline extends E2.r_2 {
    /**
     * Selects a switch case, but both cases of f and of m run the same steps, so every value
     * behaves alike.
     */
    public final int type;

    public PlaceholderTimeline(h2.O_2 timeline, int type) {
        super(timeline);
        this.type = type;
    }

    @Override
    public final h2.M_2 f(int index, h2.M_2 target, boolean flag) {
        switch (this.type) {
            case 0:
                super.f(index, target, flag);
                target.f = true;
                return target;
            default:
                super.f(index, target, flag);
                target.f = true;
                return target;
        }
    }

    @Override
    public final h2.N_2 m(int index, h2.N_2 target, long value) {
        switch (this.type) {
            case 0:
                super.m(index, target, value);
                target.k = true;
                return target;
            default:
                super.m(index, target, value);
                target.k = true;
                return target;
        }
    }
}
