/*
 * Hides one cache on the SyncStore: mode 0 hides secondaryCache and any other mode hides
 * staleItems. ActionPairImpl builds it with mode 0 or 1.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.sync.SyncStore;

public final class StopAction implements Function0 {
    public final int mode;
    public final SyncStore owner;

    public StopAction(SyncStore syncStore, int mode) {
        this.mode = mode;
        owner = syncStore;
    }

    @Override
    public final Object invoke() {
        switch(mode) {
            case 0 -> {
                owner.secondaryCache.hide();
                return Unit.INSTANCE;
            }
        }
        owner.staleItems.hide();
        return Unit.INSTANCE;
    }
}
