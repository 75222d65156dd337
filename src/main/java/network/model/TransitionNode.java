package network.model;

import app.model2.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class TransitionNode {
    public static final RoleCompanion Companion = new RoleCompanion();
    /**
     * Built lazily; under PUBLICATION concurrent first calls may both run, one value wins.
     */
    public static final Object serializerLazy = LazyFactory.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            SerializerFactory.OutTransitionSerializer
    );
}
