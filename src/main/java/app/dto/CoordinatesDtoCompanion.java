/*
 * Returns TextTransform's single instance as the serializer for CoordinatesDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class CoordinatesDtoCompanion {
    public final KSerializer<CoordinatesDto> serializer() {
        return TextTransform.INSTANCE;
    }
}
