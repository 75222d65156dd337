/*
 * Captures the local store's delegate as an AvatarImageState once at construction; a delegate of
 * another type throws ClassCastException.
 */
package session;

import storage.LocalStore;

public final class SessionHolder {
    public final AvatarImageState session;

    public SessionHolder(LocalStore localStore) {
        this.session = (AvatarImageState) localStore.delegate;
    }
}
