// Stand-in (stubs/): types that the drawing lambda group (app.drawing.DrawAction) names under
// minified names only; the tree shows nothing of them but these members. Lambda groups that the
// branches only construct and hand on keep just the constructor called; the bodies that the branches
// run (ConsentUiShow, ContextChecks.F, ErrorTask) are nowhere in the tree and are not written. The
// SDK's controller is the stand-in consentsdk.ConsentController.
package unplaced

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import consentsdk.ConsentController
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope

class DeferredAction(val action: () -> Unit, val kind: Int)

/** The SDK's error task (the lambda group D.o_2, absent): its body is nowhere in the tree. */
class ErrorTask(val error: Throwable, val controller: ConsentController, val callback: (Any?) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke(): Unit = TODO("the SDK's error task is not in the tree")
}

/** The consent SDK's built-in UI: its factory holder, its host (a weak [d] context), and the view's parts. */
class ConsentUiHolder

class ConsentUiHost(@JvmField val d: Any?)

class ConsentUiShow(val host: ConsentUiHost, val context: Context, val target: Any, val holder: ConsentUiHolder, val kind: Int) {
    fun invoke(): Unit = TODO("the SDK's built-in UI is not in the tree")
}

object ContextChecks {
    fun F(context: Context): Boolean = TODO("the SDK's context check is not in the tree")
}

class ConsentUiViewData

class ConsentViewStore

/** The UI's state holder: [b] the controller, [c] the view store, [d] a key, [e] the failure sink. */
class StateHolderSink(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?)

interface ConsentUiFailureSink {
    fun b(error: Any)
}

class ConsentViewFactory(val controller: ConsentController, val store: ConsentViewStore, val key: String)

class HolderCallback(val holder: StateHolderSink, val kind: Int)

class ConsentViewListener(val callback: HolderCallback, val kind: Int)

class ConsentViewParams(val viewData: ConsentUiViewData, val factory: ConsentViewFactory, val listener: ConsentViewListener)

/** A compose effect's lambdas, returned by branches 14-18, 23, 24. */
class EffectLambda(val kind: Int, val first: Any?, val second: Any?)

class EffectResult(val kind: Int)

class TransitionJob(val transition: Any?, val previous: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = TODO("its body is not in the tree")
}

class StateValueKey

/** A cache (branches 12, 13): entries with key [CacheEntry.a] and lazy value [CacheEntry.b]. */
interface EvictionEntries : MutableIterable<Any?> {
    fun remove(element: Any?): Boolean
    fun B(element: Any?)
}

class CacheEntry(@JvmField val a: Any?, @JvmField val b: Lazy<Any?>)

interface EvictingCache {
    fun c(entry: CacheEntry): Boolean
    val d: CacheStore
}

class CacheStore(@JvmField val b: ConcurrentHashMap<Any?, Any?>)

/** Branch 26: a holder whose [b] takes a value. */
class NavigationKey(@JvmField val b: Any?) {
    interface Sink {
        fun n(value: Value)
    }

    class Value
}

/** Branch 28: a slider's drag target: [a] its state, whose n holds the offsets and r(delta) consumes. */
class SliderDragTarget(@JvmField val a: SliderDragState)

interface SliderDragState {
    val n: Any?
    fun r(delta: Float): Float
}

class SliderOffsets(@JvmField val a: SliderOffsetHolder)

class SliderOffsetHolder(@JvmField val j: MutableFloatState, @JvmField val k: MutableFloatState)
