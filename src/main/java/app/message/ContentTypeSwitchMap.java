/*
 * Builds, at class load, a table from MessageType ordinals to case numbers 1 through 6, letting
 * switch code index it with a constant's ordinal.
 */
package app.message;

/* Maps each content type's ordinal to its case number in switch statements. */
public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$app$message$MessageContentType;

    static {
        // Sized to the current number of MessageType constants, so any ordinal is in range, and
        // unassigned slots keep 0, matching no case.
        int[] is = new int[MessageType.values().length];
        // Each write is guarded separately, so one missing constant only leaves its own slot 0;
        // IMAGE, for example, maps to 6.
        try {
            is[MessageType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.FILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.FORM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.FORM_RESPONSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.CAROUSEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.IMAGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$message$MessageContentType = is;
    }
}
