package app.misc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Kind 2 passes each new value of the source on once. */
class FlowMapper<T>(source: Flow<T>, kind: Int) : Flow<T> by source.distinctUntilChanged()

/** Kind 13 makes the SDK-wide configuration. */
class ValueFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = app.holders.ZentenixConfigurationHolder.configuration
}
