// Stand-in (stubs/): written from the app's callers.
package tracing;

import android.os.Trace;

/** Stand-in (stubs/): the engine's named trace sections, begun here and ended by the caller. */
public final class TraceSection {
    public static void beginSection(String name) {
        Trace.beginSection(name);
    }
}
