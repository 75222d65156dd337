/*
 * Three font styles, each carrying its lowercase name in value.
 */
package tryon.text;

public enum FontStyle {

    Normal("normal"),

    Italic("italic"),

    Bold("bold");

    public final String value;

    private FontStyle(String str) {
        this.value = str;
    }
}
