/*
 * Ties coroutine work to the Compose composition. ScopeCanceller cancels a held scope once the
 * composition forgets or abandons it. Effects either makes a composition-bound scope or runs an
 * untyped suspend lambda as a LaunchedEffect, for code that passes the Composer by hand.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.state

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.createCompositionCoroutineScope
import app.screens.content
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.EmptyCoroutineContext

/** Keeps a composition's coroutine scope and cancels it when the composition forgets it. */
class ScopeCanceller(val coroutineScope: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = coroutineScope.cancel()
    override fun onAbandoned() = coroutineScope.cancel()
}

object Effects {
    fun createCoroutineScope(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(effect: Any, composer: Composer, key: Any?) = composer.content(0) {
        // A new key cancels the running effect and launches it again.
        LaunchedEffect(key) { (effect as suspend (CoroutineScope) -> Unit)(this) }
    }
}
