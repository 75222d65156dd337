/*
 * Assigns InputType case labels: TEXT gets 1, EMAIL 2 and SELECT 3, so all three constants get a
 * nonzero label.
 */
package app.message;

public abstract class InputTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[InputType.values().length];
        iArr[InputType.TEXT.ordinal()] = 1;
        iArr[InputType.EMAIL.ordinal()] = 2;
        iArr[InputType.SELECT.ordinal()] = 3;
        $EnumSwitchMapping$0 = iArr;
    }
}
