// Stand-in (stubs/): written from the app's callers.
package analytics;

/** Stand-in (stubs/): a kind of consent, under its key in a consent bundle. */
public enum ConsentType {
    ANALYTICS_STORAGE("analytics_storage");

    public final String key;

    ConsentType(String key) {
        this.key = key;
    }
}
