/*
 * Holds shared static state: a state flow that starts at null and a view of it with the nulls
 * filtered out.
 */
package app.state2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class SharedStateHolder {
    public static CachedState cachedState;
    public static final Flow nonNullState;
    public static final MutableStateFlow stateFlow;

    static {
        MutableStateFlow currentState1 = StateFlowKt.MutableStateFlow(null);
        stateFlow = currentState1;
        // Collectors of nonNullState receive nothing until a non-null value is set, and they skip
        // any later null.
        nonNullState = FlowKt.filterNotNull(currentState1);
    }
}
