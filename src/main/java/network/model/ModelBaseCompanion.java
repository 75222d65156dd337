package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ModelBaseCompanion {
    public final KSerializer<ModelBase> serializer() {
        // serializerLazy is typed Object, so it is cast to Lazy before being read.
        return (KSerializer<ModelBase>) ((Lazy<?>) ModelBase.serializerLazy).getValue();
    }
}
