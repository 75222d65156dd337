// Stand-in (stubs/): written from the app's callers.
package io.flutter.plugin.common;

/** Stand-in (stubs/): the standard format (null, booleans, numbers, strings, lists, maps). */
public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
