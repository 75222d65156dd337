/*
 * Returns ActivityState's serializer, building it on the first call through the enum's lazy
 * delegate.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ActivityStateCompanion {
    public final KSerializer<ActivityState> serializer() {
        return (KSerializer) ActivityState.$cachedSerializer$delegate.getValue();
    }
}
