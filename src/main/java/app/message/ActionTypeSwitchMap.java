/*
 * Fills, once when the class loads, a lookup table from ActionType ordinals to the case numbers 1
 * through 7 that switch code reads by indexing with a constant's ordinal.
 */
package app.message;

/* Maps each action type's ordinal to its case number in switch statements. */
public abstract class ActionTypeSwitchMap {
    public static final int[] $SwitchMap$app$message$ActionType;

    static {
        // The table is sized to the current count of constants, so every ordinal indexes in range,
        // and a slot never assigned stays 0, which matches no case.
        int[] is = new int[ActionType.values().length];
        // Each assignment sits in its own catch for NoSuchFieldError, so a constant absent at run
        // time leaves its slot 0 instead of failing class loading; for example, REPLY's slot gets
        // 5.
        try {
            is[ActionType.BUY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActionType.LINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActionType.LOCATION_REQUEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActionType.POSTBACK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActionType.REPLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActionType.SHARE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActionType.WEBVIEW.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$message$ActionType = is;
    }
}
