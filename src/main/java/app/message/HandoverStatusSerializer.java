/*
 * Serializer for HandoverStatus that hands the full constant list and UNKNOWN as default value to
 * EnumSerializerBase, either through the shared INSTANCE or through the no-argument constructor.
 */
package app.message;

import app.serialization.EnumSerializerBase;

public final class HandoverStatusSerializer extends EnumSerializerBase<HandoverStatus> {
    /**
     * Built from getEntries, so the array holds all three constants in declaration order, the same
     * order values() gives.
     */
    public static final HandoverStatusSerializer INSTANCE = new HandoverStatusSerializer(HandoverStatus.getEntries().toArray(new HandoverStatus[0]), HandoverStatus.UNKNOWN);

    /** The serialization plugin makes the serializer named by HandoverStatus's annotation this way. */
    public HandoverStatusSerializer() {
        this(HandoverStatus.values(), HandoverStatus.UNKNOWN);
    }

    /**
     * Passes the entries and the default value unchanged to EnumSerializerBase.
     */
    public HandoverStatusSerializer(HandoverStatus[] entries, HandoverStatus defaultValue) {
        super(entries, defaultValue);
    }
}
