// Stand-in (stubs/): written from the app's callers.
package io.flutter.plugin.common;

/** Stand-in (stubs/): messages pass in-process as values, so a codec only names the format. */
public interface MessageCodec<T> {
}
