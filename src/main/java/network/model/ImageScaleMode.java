package network.model;

import app.model2.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum ImageScaleMode {
    Crop,
    Fit,
    Fill;

    public static final ImageScaleModeCompanion Companion = new ImageScaleModeCompanion();
    /**
     * Created lazily on first access; PUBLICATION lets concurrent callers race, first stored value
     * wins.
     */
    public static final Object serializerLazy = LazyFactory.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            ModelSerializers.backgroundImageScaleSerializer
    );
}
