/*
 * Lists four comparison operators for serialized models. The serializer is built once, lazily, by
 * SerializerFactory.ORDERABLE_WHEN_CONDITION, and ComparisonCompanion hands it out.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum Comparison {
    Is,
    IsNot,
    IsBelow,
    IsAbove;

    public static final ComparisonCompanion Companion = new ComparisonCompanion();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory.ORDERABLE_WHEN_CONDITION);
}
