/*
 * Captures content, state holders and a change-flag value so the layout section can be run again
 * later with the same inputs. invoke forwards them, plus the composition handle it receives, to
 * CommonHelpersKt.ContentLayoutSection and returns the unit value.
 */
package app.animation2;

import app.state.ComposeFlags;
import app.state.ComposeState;
import app.state.CompositionHandle;
import app.util5.CommonHelpersKt;
import common.UnitValue;
import content.ComposeContext;
import functions.SuspendFunction2;
import transition.StateHolder;
import transition.TargetState;

public final class ComposableInvoker implements SuspendFunction2 {
    public final ComposeContext $content;
    public final ComposeState $leadingContent;
    public final ComposeState $onClick;
    public final ComposeState $trailingContent;
    public final StateHolder $loadingIndicator;
    public final ComposeState $itemData;
    public final ComposeState $itemType;
    public final TargetState this$0;
    public final int $$changed;

    /**
     * Arguments are stored as given; their order matches ContentLayoutSection's parameters, apart
     * from the handle and flags that invoke adds.
     */
    public ComposableInvoker(ComposeContext composeContext, TargetState targetState, ComposeState composeState, ComposeState composeState2, ComposeState composeState3, StateHolder stateHolder, ComposeState composeState4, ComposeState composeState5, int i) {
        this.$content = composeContext;
        this.this$0 = targetState;
        this.$itemData = composeState;
        this.$onClick = composeState2;
        this.$itemType = composeState3;
        this.$loadingIndicator = stateHolder;
        this.$leadingContent = composeState4;
        this.$trailingContent = composeState5;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CompositionHandle and the second an Integer, or the casts
        // throw ClassCastException.
        CompositionHandle handle = (CompositionHandle) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on in the stored flags before ComposeFlags.updateFlags receives them;
        // for example, a stored 4 is passed in as 5.
        CommonHelpersKt.ContentLayoutSection(this.$content, this.this$0, this.$itemData, this.$onClick, this.$itemType, this.$loadingIndicator, this.$leadingContent, this.$trailingContent, handle, ComposeFlags.updateFlags(this.$$changed | 1));
        return UnitValue.INSTANCE;
    }
}
