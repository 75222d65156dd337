/*
 * Declares an abstract serializable base whose serializer comes from the
 * SerializerFactory.OUT_TRANSITION initializer on the first read of serializerLazy; Companion is a
 * RoleCompanion.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class TransitionNode {
    public static final RoleCompanion Companion = new RoleCompanion();
    public static final Object serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            SerializerFactory.OUT_TRANSITION
    );
}
