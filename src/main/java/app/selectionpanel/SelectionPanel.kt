package app.selectionpanel

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import app.controller.SelectionState
import app.screens.content
import app.state.Composer

/** The bar shown while selecting: how many are selected, and the action on them. */
object SelectionPanel {
    fun render(modifier: Modifier, state: SelectionState, action: () -> Unit, composer: Composer, changed: Int) =
        composer.content(changed) {
            Row(modifier) {
                Text("${state.selected.size}")
                TextButton(action) { Text("✕") }
            }
        }
}
