/*
 * Describes an outfit as a list of titled items plus fourteen Measurement values. The
 * serialization plugin builds it only when every one of the fifteen fields was present in the
 * input.
 */
package config.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Outfit {
    public static final OutfitCompanion Companion = new OutfitCompanion();
    /**
     * Slot 0 decodes the item list with a list serializer over TitledItem elements, and the
     * fourteen slots after it are null.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer<>(TitledItemSerializerHolder.serializer), null, null, null, null, null, null, null,
            null, null, null, null, null, null, null};
    public final List items;
    /**
     * Field names run one ahead of the constructor parameter names: parameter measurement fills
     * measurement2, and measurement14 fills measurement15. Match them by position, not by name.
     */
    public final Measurement measurement2;
    public final Measurement measurement3;
    public final Measurement measurement4;
    public final Measurement measurement5;
    public final Measurement measurement6;
    public final Measurement measurement7;
    public final Measurement measurement8;
    public final Measurement measurement9;
    public final Measurement measurement10;
    public final Measurement measurement11;
    public final Measurement measurement12;
    public final Measurement measurement13;
    public final Measurement measurement14;
    public final Measurement measurement15;

    public Outfit(int i, List list, Measurement measurement, Measurement measurement2, Measurement measurement3, Measurement measurement4, Measurement measurement5, Measurement measurement6, Measurement measurement7, Measurement measurement8, Measurement measurement9, Measurement measurement10, Measurement measurement11, Measurement measurement12, Measurement measurement13, Measurement measurement14) {
        // 32767 is 2^15 - 1, one bit for each of the fifteen properties, and the mask requires all
        // of them. For example, i = 32766 has bit 0 clear, which means the item list was absent,
        // so it throws.
        if (32767 != (i & 32767)) {
            PluginExceptionsKt.throwMissingFieldException(i, 32767, OutfitSerializerHolder.serializer.getDescriptor());
        }
        // Fields are assigned in declaration order, which matches the bit positions checked above.
        this.items = list;
        this.measurement2 = measurement;
        this.measurement3 = measurement2;
        this.measurement4 = measurement3;
        this.measurement5 = measurement4;
        this.measurement6 = measurement5;
        this.measurement7 = measurement6;
        this.measurement8 = measurement7;
        this.measurement9 = measurement8;
        this.measurement10 = measurement9;
        this.measurement11 = measurement10;
        this.measurement12 = measurement11;
        this.measurement13 = measurement12;
        this.measurement14 = measurement13;
        this.measurement15 = measurement14;
    }
}
