/*
 * Defines two constants, WrapContent and FitWidth, with a serializer from ModelSerializers created
 * only when serializerLazy is first read; FitSize defaults to FitWidth.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum ContentFit {
    WrapContent,
    FitWidth;

    public static final ContentFitCompanion Companion = new ContentFitCompanion();
    public static final Object serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            () -> ModelSerializers.INSTANCE.getContentFitSerializer()
    );
}
