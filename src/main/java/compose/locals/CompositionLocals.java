package compose.locals;

import C4.B_2;

import W.U0_2;

/**
 * Holds seven shared composition locals, each built from a B_2 given its own number from 1 to 7,
 * and a helper that reports a missing local by name.
 */
public abstract class CompositionLocals {
    public static final U0_2 localFirst = new U0_2(new B_2(1));
    public static final U0_2 localSecond = new U0_2(new B_2(2));
    public static final U0_2 localThird = new U0_2(new B_2(3));
    public static final U0_2 localFourth = new U0_2(new B_2(4));
    public static final U0_2 localFifth = new U0_2(new B_2(5));
    public static final U0_2 localSixth = new U0_2(new B_2(6));
    public static final U0_2 localSeventh = new U0_2(new B_2(7));

    /**
     * Always throws an IllegalStateException that names the local and never returns normally.
     */
    public static final void failMissingLocal(String str2) {
        throw new IllegalStateException(("CompositionLocal " + str2 + " not present").toString());
    }
}
