/*
 * Wraps the two SlotLambda singletons and ButtonRowLambda in e_2 b_2 objects, each with false and
 * its own fixed int.
 */
package app.photos;

import e0.b_2;

public abstract class SlotStyles {
    public static final b_2 firstStyle = new b_2(SlotLambda.FIRST_SLOT, false, -1313897321);
    public static final b_2 secondStyle = new b_2(SlotLambda.SECOND_SLOT, false, -28103603);
    public static final b_2 thirdStyle = new b_2(ButtonRowLambda.INSTANCE, false, 1297420383);
}
