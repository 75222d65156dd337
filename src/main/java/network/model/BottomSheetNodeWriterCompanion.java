/*
 * Delegates to BottomSheetNodeWriter.ActionBaseCompanion.serializer() to supply the KSerializer
 * for BottomSheetNodeWriter values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BottomSheetNodeWriterCompanion {
    public final KSerializer<BottomSheetNodeWriter> serializer() {
        return BottomSheetNodeWriter.ActionBaseCompanion.serializer();
    }
}
