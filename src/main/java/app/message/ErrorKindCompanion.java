/*
 * Returns ErrorKind's serializer, creating it on first use through the enum's lazy delegate.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ErrorKindCompanion {
    public final KSerializer<ErrorKind> serializer() {
        return (KSerializer) ErrorKind.$cachedSerializer$delegate.getValue();
    }
}
