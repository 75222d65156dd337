/*
 * Re-invokes one of two composables with the stored ColorHolder, SessionRepository and flags: kind
 * 0 calls ConsentContent and any other kind calls LifecycleObserverEffect.
 */
package app.actions;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import common.CommonUtilsKt;

import session.SessionRepository;

public final class ContentInvoker implements Function2 {
    public final int kind;
    public final ColorHolder state;
    public final SessionRepository repository;
    public final int flags;

    /**
     * flags is stored as given and combined with 1 through W.d_2.R on each invoke, so repeated
     * invokes pass the same value.
     */
    public ContentInvoker(ColorHolder colorHolder, SessionRepository sessionRepository, int flags, int kind) {
        this.kind = kind;
        state = colorHolder;
        repository = sessionRepository;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0 -> {
                // Re-runs the composable with the forced-recompose bit set.
                int updatedFlags = W.d_2.R(this.flags | 1);
                CommonUtilsKt.ConsentContent(this.state, this.repository, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
        // Any kind other than 0 reaches here, so kind 1 and kind 7 both run
        // LifecycleObserverEffect.
        int updatedFlags = W.d_2.R(this.flags | 1);
        CommonUtilsKt.LifecycleObserverEffect(this.state, this.repository, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
