/*
 * ConfigDataSource that stores nothing. Reads return the shared zi.z_2.a map for any namespace,
 * and writes are dropped.
 */
package app.stubs;

import java.util.HashMap;
import java.util.Map;

public final class NoOpConfigDataSource implements ConfigDataSource {

    @Override
    public final Map readSettings(String namespace) {
        return zi.z_2.a;
    }

    @Override
    public final void writeSettings(String namespace, HashMap settings) {}

    @Override
    public final X8.a_2 getContext() {
        // A new X8.a_2 is built on every call from empty strings, zero longs, nulls and fixed
        // defaults, so no two callers share one instance.
        return new X8.a_2(
                V8.c_2.US1,
                "", "",
                "", "", "",
                "", "",
                new X8.f_2(0L, 0L, 0L, 0L),
                new X8.e_2(true),
                new X8.d_2(12, null, null, null, null, null, null),
                new X8.b_2("", "", "",
                        X8.c_2.OTHER,
                        "", "", "", "", "", null),
                new X8.g_2(
                        null, null, null, null,
                        zi.z_2.a),
                U9.a_2.NOT_GRANTED,
                null,
                zi.z_2.a);
    }
}
