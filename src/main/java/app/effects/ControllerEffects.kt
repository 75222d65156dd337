package app.effects

import app.controller.ScreenController
import app.selection.SelectionMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Started with the screen: selecting ends when nothing is selected any more. */
class ControllerEffect(private val controller: ScreenController, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        androidx.compose.runtime.snapshotFlow { controller.selectionState.selected.size }.collect {
            if (it == 0) controller.selectionState.mode.value = SelectionMode.DISABLE
        }
    }
}

/** Back: leaves selecting first, then closes the screen. */
class ControllerBackAction(private val controller: ScreenController, private val scope: CoroutineScope, kind: Int) : app.functions.Callback0 {
    override fun invoke() {
        if (controller.selectionState.mode.value == SelectionMode.ENABLE) scope.launch { controller.clearSelection() } else controller.close()
    }
}
