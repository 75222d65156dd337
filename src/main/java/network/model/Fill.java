/*
 * Abstract serializable base whose serializer is initialized lazily from
 * SerializerFactory.PEEK_THROUGH_SIZE in PUBLICATION mode: concurrent first reads may each run the
 * initializer, but only one result is kept.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class Fill {
    public static final FillCompanion Companion = new FillCompanion();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory.PEEK_THROUGH_SIZE);
}
