package config.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns Palette's serializer by reading the value held in Palette.lazySerializer and casting it
 * to KSerializer.
 */
public final class PaletteCompanion {
    public final KSerializer<Palette> serializer() {
        return (KSerializer) ((yi.i) Palette.lazySerializer).getValue();
    }
}
