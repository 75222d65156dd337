package app.viewmodel;

/** String building shared by the generated toString methods. */
public final class Strings {
    private Strings() {
    }

    /** Appends the value and the suffix and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        return withSuffix(builder, value, suffix);
    }

    /** Appends the value and the suffix to the builder and returns its text. */
    public static String withSuffix(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** A builder holding the text and the suffix, for more to be appended. */
    public static StringBuilder builderWith(String text, String suffix) {
        return new StringBuilder(text).append(suffix);
    }

    /** Appends the value and the suffix and returns the whole text. */
    public static String finish(long value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
