package cyderix;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * One detail of an error body: its message and type.
 */
public final class CydeRixDetail {
    public final String msg;
    public final String type;

    // Used by the serializer; msg and type are both required (mask 3).
    public CydeRixDetail(int seen, String msg, String type) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CydeRixDetailSerializer.INSTANCE.getDescriptor());
        }
        this.msg = msg;
        this.type = type;
    }
}
