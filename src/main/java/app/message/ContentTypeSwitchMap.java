package app.message;

/* Maps each content type's ordinal to its case number in switch statements. */
public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$app$message$MessageContentType;

    static {
        // Sized by values().length so every ordinal indexes in range; slots left at 0 match no
        // case.
        int[] is = new int[MessageContentType.values().length];
        // Each store is guarded, so a constant missing at runtime leaves 0 instead of failing
        // class initialization.
        try {
            is[MessageContentType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageContentType.FILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageContentType.FORM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageContentType.FORM_RESPONSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageContentType.CAROUSEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageContentType.IMAGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$message$MessageContentType = is;
    }
}
