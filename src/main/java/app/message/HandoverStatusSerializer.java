package app.message;

import app.serialization.EnumSerializerBase;

public final class HandoverStatusSerializer extends EnumSerializerBase {
    /**
     * Built from the entries in declaration order, with UNKNOWN handed to the base as default.
     */
    public static final HandoverStatusSerializer INSTANCE = new HandoverStatusSerializer((Enum[]) HandoverStatus.getEntries().toArray(new HandoverStatus[0]), HandoverStatus.UNKNOWN);

    public HandoverStatusSerializer(Enum[] entries, Enum defaultValue) {
        super(entries, defaultValue);
    }
}
