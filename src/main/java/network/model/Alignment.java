/*
 * Defines nine placement constants whose serializer is fetched from ModelSerializers only when
 * serializerLazy is first read.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum Alignment {
    Top,
    Right,
    Bottom,
    Left,
    Center,
    TopRight,
    TopLeft,
    BottomLeft,
    BottomRight;

    public static final AlignmentCompanion Companion = new AlignmentCompanion();
    /**
     * PUBLICATION mode lets racing threads each run the initializer, but only the first result is
     * kept.
     */
    public static final Object serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            () -> ModelSerializers.INSTANCE.getBackgroundImagePositionSerializer()
    );

    Alignment() {
    }
}
