package timestamps;

/** A stored timestamp under its key. */
public final class TimestampEntry {
    public final String timestampKey;
    public final String timestamp;

    public TimestampEntry(String timestampKey, String timestamp) {
        this.timestampKey = timestampKey;
        this.timestamp = timestamp;
    }
}
