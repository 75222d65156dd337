package tryon.text;

/** What a font style holder is. */
public interface FontStyleSource {
}
