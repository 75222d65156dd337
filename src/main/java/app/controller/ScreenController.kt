package app.controller

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import app.selection.SelectionMode

/** Which history items are selected, and whether selecting is on. */
class SelectionState {
    val mode = mutableStateOf(SelectionMode.DISABLE)
    val selected = mutableStateListOf<String>()
}

/** Drives the history screen: its items, the selection over them, and closing. */
class ScreenController(val close: () -> Unit, private val delete: (List<String>) -> Unit) {
    val selectionState = SelectionState()

    fun clearSelection() {
        selectionState.selected.clear()
        selectionState.mode.value = SelectionMode.DISABLE
    }

    fun deleteSelected() {
        delete(selectionState.selected.toList())
        clearSelection()
    }
}

/** Controller actions: 10 deletes the selected items. */
class ControllerAction(private val controller: ScreenController, private val kind: Int) : app.functions.Callback0 {
    override fun invoke() {
        if (kind == 10) controller.deleteSelected()
    }
}
