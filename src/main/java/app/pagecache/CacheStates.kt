/*
 * Wraps a Flow in a remembered CacheHolder for Compose. It starts the holder's source, then feeds
 * each non-null value of the source's stateFlow into applyState while the holder stays in the
 * composition.
 */
package app.pagecache

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import paging.NavigationArgs
import paging.PagingDefaults
import paging.PagingOptions

/**
 * The same options object fills both option slots of pageSpec.
 */
private val options = PagingOptions(false)

val pageSpec = NavigationArgs(PagingDefaults, options, options)

@Composable
fun <T : Any> Flow<T>.rememberCache(): CacheHolder<T> {
    val mainContext: CoroutineContext = EmptyCoroutineContext
    // Keyed on the flow, so a new flow instance yields a new holder and restarts both effects.
    val cacheState = remember(this) { CacheHolder(this) }

    LaunchedEffect(cacheState) {
        cacheState.source.start(mainContext)
    }
    LaunchedEffect(cacheState) {
        // Collect on the caller's dispatcher unless a specific context was given
        if (mainContext == EmptyCoroutineContext) {
            cacheState.source.stateFlow.filterNotNull().collect { cacheState.applyState(it) }
        } else {
            withContext(mainContext) {
                cacheState.source.stateFlow.filterNotNull().collect { cacheState.applyState(it) }
            }
        }
    }
    return cacheState
}
