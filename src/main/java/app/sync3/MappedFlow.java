/*
 * Wraps an upstream flow: collecting this flow collects the upstream through a MappedFlowCollector
 * built from the downstream collector, the settings and the limit. It returns the suspension
 * marker when the upstream suspends, and yi.F_2.a otherwise.
 */
package app.sync3;

import app.actions.MainState;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final int limit;
    public final Flow upstream;
    public final MainState settings;

    public MappedFlow(Flow flow, MainState mainState, int i) {
        this.upstream = flow;
        this.settings = mainState;
        this.limit = i;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Ci.e_2 continuation) {
        Object collect = this.upstream.collect(new MappedFlowCollector(flowCollector, this.settings, this.limit), continuation);
        return collect == Di.a_2.COROUTINE_SUSPENDED ? collect : yi.F_2.a;
    }
}
