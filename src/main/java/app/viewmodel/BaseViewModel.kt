/*
 * Base for screen view models: setEvent feeds a collector started in init, which runs handleEvents
 * for each event in its own coroutine. State is published through viewState, and one-shot effects
 * through a channel. Coroutines started by safeLaunch and flows run through call send failures to
 * handleError, which publishes Error by default; call publishes LoadingState when collection
 * starts.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {
    /**
     * Coroutines started by safeLaunch send their uncaught exceptions here, which turns them into
     * view state.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        handleError(exception)
    }

    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(InitialState)
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * With no replay or buffer, emit waits for the init collector, and any event emitted while
     * nothing is subscribed is dropped.
     */
    private val _event = MutableSharedFlow<Any?>()

    /**
     * This is a rendezvous channel: send suspends until the effect is collected, and each effect
     * reaches only one collector.
     */
    private val _effect = Channel<Any?>()

    val effect: Flow<Any?> = _effect.receiveAsFlow()

    init {
        safeLaunch {
            _event.collect { event ->
                // Each event is handled in its own coroutine
                safeLaunch {
                    handleEvents(event)
                }
            }
        }
    }

    private fun startLoading() {
        _viewState.value = LoadingState
    }

    fun setSuccessState(model: Any?){
        safeLaunch {
            _viewState.emit(Success(model))
        }
    }

    suspend fun <T> call(
        branch: Flow<T>,
        onError: () -> Unit = {},
        onCollect: (T) -> Unit = {}
    ) {
        branch.onStart {
            startLoading()
        }.catch {
            onError()
            handleError(it)
        }.collect {
            onCollect(it)
        }
    }

    open fun handleError(exception: Throwable) {
        _viewState.value = Error(exception)
    }

    abstract suspend fun handleEvents(event: Any?)

    fun setEvent(event: Any?) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    fun setEffect(builder: () -> Any?) {
        // builder runs at once on the caller's thread; only the send is deferred.
        val effectValue = builder()
        viewModelScope.launch { _effect.send(effectValue) }
    }

    fun safeLaunch(block: suspend CoroutineScope.() -> Unit){
        viewModelScope.launch(handler, block = block)
    }

    fun safeLaunchWithCatch(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                Log.d("com.raltetia.core.common", e.toString(), e)
            }
        }
    }

}
