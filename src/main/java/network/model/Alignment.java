package network.model;

import app.model2.LazyFactory;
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
     * Serializer is built on first access; under PUBLICATION, racing threads may each compute it
     * but only the first stored value is used.
     */
    public static final Object serializerLazy = LazyFactory.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            ModelSerializers.backgroundImagePositionSerializer
    );

    Alignment() {
    }
}
