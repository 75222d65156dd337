/*
 * Holds a title, a subtitle and a palette. The serialization plugin fills them only when all three
 * fields were decoded.
 */
package config.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TitledItem {
    public static final LabelCompanion Companion = new LabelCompanion();
    public static final KSerializer[] childSerializers;
    public final String title;
    public final String subtitle;
    public final Palette palette;

    static {
        KSerializer serializer;
        // Only index 2, the palette, gets an explicit serializer, and the two string slots stay
        // null.
        KSerializer[] kSerializerArr = new KSerializer[3];
        kSerializerArr[0] = null;
        kSerializerArr[1] = null;
        serializer = Palette.Companion.serializer();
        kSerializerArr[2] = serializer;
        childSerializers = kSerializerArr;
    }

    public TitledItem(int i, String str, String str2, Palette palette) {
        // Mask 7 covers bits 0 to 2, one bit per property. For example, i = 5 (binary 101) lacks
        // bit 1, the subtitle, so it throws.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, TitledItemSerializerHolder.serializer.getDescriptor());
        }
        this.title = str;
        this.subtitle = str2;
        this.palette = palette;
    }
}
