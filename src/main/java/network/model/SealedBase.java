package network.model;

import app.model2.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class SealedBase {
    public static final ElementSerializers Companion = new ElementSerializers();
    /**
     * Created lazily; under PUBLICATION concurrent first calls may both compute, one value wins.
     */
    public static final Object serializerLazy = LazyFactory.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            ModelSerializers.accessibilityGroupedLayoutChildrenSerializer
    );
}
