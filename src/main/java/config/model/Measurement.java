/*
 * Holds one named, weighted measurement with a palette and two offsets. The serialization plugin
 * builds it only when all five fields were decoded.
 */
package config.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Measurement {
    public static final MeasurementCompanion Companion = new MeasurementCompanion();
    public static final KSerializer[] childSerializers;
    public final String name;
    public final double weight;
    public final Palette palette;
    public final double offsetX;
    public final double offsetY;

    static {
        KSerializer serializer;
        KSerializer[] kSerializerArr = new KSerializer[5];
        // Slots are indexed by property position, and only the palette slot, index 2, gets an
        // explicit serializer.
        kSerializerArr[0] = null;
        kSerializerArr[1] = null;
        serializer = Palette.Companion.serializer();
        kSerializerArr[2] = serializer;
        kSerializerArr[3] = null;
        kSerializerArr[4] = null;
        childSerializers = kSerializerArr;
    }

    public Measurement(int i, String str, double d, Palette palette, double d2, double d3) {
        // Each bit of i marks one of the five properties as present, and all five must be set. For
        // example, i = 27 (binary 11011) lacks bit 2, the palette, so it throws a missing-field
        // exception.
        if (31 != (i & 31)) {
            PluginExceptionsKt.throwMissingFieldException(i, 31, MeasurementSerializerHolder.serializer.getDescriptor());
        }
        this.name = str;
        this.weight = d;
        this.palette = palette;
        this.offsetX = d2;
        this.offsetY = d3;
    }
}
