/*
 * Single-method source of a long duration, read whenever a caller asks.
 */
package render;

public interface DurationSource {
    long getDuration();
}
