/*
 * Runs TypefaceFactory.refreshState for the captured target state and coroutine scope, then
 * returns the unit value.
 */
package app.animation2;

import app.model2.TypefaceFactory;
import common.UnitValue;
import functions.Action2;
import kotlinx.coroutines.CoroutineScope;
import transition.TargetState;

public final class ScopedCallback implements Action2 {
    public final int mode;
    public final CoroutineScope $scope;
    public final TargetState this$0;

    public ScopedCallback(TargetState targetState, CoroutineScope coroutineScope, int mode) {
        this.mode = mode;
        this.this$0 = targetState;
        this.$scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // Mode 0 and every other mode make the same call, so the mode does not change what runs.
        switch (this.mode) {
            case 0:
                TypefaceFactory.refreshState(this.this$0, this.$scope);
                return UnitValue.INSTANCE;
            default:
                TypefaceFactory.refreshState(this.this$0, this.$scope);
                return UnitValue.INSTANCE;
        }
    }
}
