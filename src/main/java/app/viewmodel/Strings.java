package app.viewmodel;

public final class Strings {
    /** Appends the value and the suffix to the builder and returns its text. */
    public static String withSuffix(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
