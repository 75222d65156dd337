package network.model;

import app.model2.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum BooleanFlag {
    /**
     * Declaration order fixes ordinal(), so moving IsTrue or IsFalse changes their ordinals and
     * compareTo.
     */
    IsTrue,
    IsFalse;

    public static final BooleanFlagCompanion Companion = new BooleanFlagCompanion();
    // Serializer created once on first use.
    public static final Object serializerLazy = LazyFactory.lazy(
            LazyThreadSafetyMode.PUBLICATION, () -> ModelSerializers.booleanWhenConditionSerializer());
}
