/*
 * Returns AuthorKind's serializer, creating it on first use via the enum's lazy delegate.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class AuthorKindCompanion {
    public final KSerializer<AuthorKind> serializer() {
        return (KSerializer) AuthorKind.$cachedSerializer$delegate.getValue();
    }
}
