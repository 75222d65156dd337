package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class BottomSheetNodeWriterCompanion {
    public final KSerializer<BottomSheetNodeWriter> serializer() {
        // First call builds the serializer through the lazy holder, later calls reuse it.
        return (KSerializer) ((Lazy) BottomSheetNodeWriter.serializerLazy).getValue();
    }
}
