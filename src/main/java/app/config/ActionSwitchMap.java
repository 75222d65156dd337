package app.config;

public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$U9$a_2;

    static {
        // Maps enum ordinals to the case numbers of the switch statements that use them.
        int[] switchMap = new int[U9.a_2.values().length];
        try {
            // Unlisted ordinals stay 0, which matches none of the case numbers 1 to 3.
            switchMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$U9$a_2 = switchMap;
    }
}
