/*
 * Returns ViewSize's serializer, creating it on first use through the enum's lazy delegate.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ViewSizeCompanion {
    public final KSerializer<ViewSize> serializer() {
        return (KSerializer) ViewSize.$cachedSerializer$delegate.getValue();
    }
}
