/*
 * Adapts a target object and an integer kind into a FlowCollector. For kind 0, emit feeds each
 * value into an AsyncImagePainter's state update. For any other kind, emit sends the value on an
 * EventProducerScopeImpl's channel. getFunctionDelegate builds a function reference naming that
 * same target and function, and equals and hashCode both go through it, so collectors compare by
 * what they forward to rather than by instance.
 */
package app.flow.mapping

import app.producer.EventProducerScope
import app.producer.EventProducerScopeImpl
import app.producer.ProducedEvent
import coil.compose.AsyncImagePainter
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.FlowCollector

/** Forwards each emitted value to the function selected by [kind] on [target]. */
class DelegatingCollector(val target: Any, val kind: Int) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Callers must pair kind 0 with an AsyncImagePainter target and State values, and
            // every other kind with an EventProducerScopeImpl target and ProducedEvent values, or
            // these casts throw ClassCastException.
            0 -> (target as AsyncImagePainter).updateState(value as AsyncImagePainter.State)
            else -> ((target as EventProducerScope) as EventProducerScopeImpl).channel.send(value as ProducedEvent)
        }
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(2, target as AsyncImagePainter, AsyncImagePainter::class.java, "updateState", "updateState(Lcoil/compose/AsyncImagePainter\$State;)V", 4)
        else -> FunctionReferenceImpl(2, target as EventProducerScope, EventProducerScope::class.java, "send", "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)
    }

    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
