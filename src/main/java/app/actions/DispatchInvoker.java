/*
 * Wraps one Object target and re-invokes the composable that kind selects, casting target to the
 * type that composable takes: ColorHolder for 0, SyncStore for 1, Function0 for 2, PageCache for
 * 3, PageType for 4 and SessionFlow for any other kind. Every branch passes the composer along
 * with flags combined with 1 through W.d_2.R.
 */
package app.actions;

import app.events2.PageType;
import app.events2.SessionFlow;

import androidx.compose.runtime.Composer;

import app.model2.CoroutineUtils;
import app.model2.LazyFactory;

import app.core3.ComposeDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.onboarding.ComposeUtils;

import paging.PageCache;

import common.CommonUtilsKt;

import sections.SectionUtils;

import app.sync.SyncStore;

public final class DispatchInvoker implements Function2 {
    public final int kind;
    /**
     * Its runtime type must match kind, otherwise the cast in invoke throws ClassCastException.
     */
    public final Object target;
    public final int flags;

    public DispatchInvoker(Object target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0: {
                // The unboxed value is discarded; the call still throws NullPointerException when
                // changed is null.
                changed.intValue();
                int updatedFlags = W.d_2.R(this.flags | 1);
                CommonUtilsKt.ObserveStateValue((ColorHolder) this.target, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                changed.intValue();
                int updatedFlags = W.d_2.R(this.flags | 1);
                ComposeDialogs.SyncDialog((SyncStore) this.target, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                // Unlike the other branches, this one only checks changed for null, through
                // getClass, rather than unboxing it.
                changed.getClass();
                int updatedFlags = W.d_2.R(this.flags | 1);
                SectionUtils.ToggleSection((Function0) this.target, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                changed.intValue();
                int updatedFlags = W.d_2.R(this.flags | 1);
                ComposeUtils.countLabel((PageCache) this.target, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                changed.intValue();
                int updatedFlags = W.d_2.R(this.flags | 1);
                CoroutineUtils.renderPage((PageType) this.target, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Kind 5 and any unlisted kind, including negative ones, land here and need a
            // SessionFlow target.
            default: {
                changed.intValue();
                int updatedFlags = W.d_2.R(this.flags | 1);
                LazyFactory.sessionContent((SessionFlow) this.target, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
