/*
 * Defines three scale constants; their serializer is fetched from ModelSerializers only when
 * serializerLazy is first read, under PUBLICATION mode.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum ImageScaleMode {
    Crop,
    Fit,
    Fill;

    public static final ImageScaleModeCompanion Companion = new ImageScaleModeCompanion();
    public static final Object serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            () -> ModelSerializers.INSTANCE.getBackgroundImageScaleSerializer()
    );
}
