package cyderix;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * An error body of the try-on server: the list of its details.
 */
public final class CydeRixBody {
    public static final KSerializer[] CHILD_SERIALIZERS = {new ArrayListSerializer(CydeRixDetailSerializer.INSTANCE)};
    public final List<CydeRixDetail> detail;

    // Used by the serializer; detail is required, so bit 0 of seen must be set.
    public CydeRixBody(int seen, List<CydeRixDetail> detail) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CydeRixBodySerializer.INSTANCE.getDescriptor());
        }
        this.detail = detail;
    }
}
