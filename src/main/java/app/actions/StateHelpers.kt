/*
 * Stateless helpers over MainState for screen navigation, the pending action and the selected
 * image, plus two composables that expose ActionHandler predicates as derived state. pushScreen
 * and popScreen share MainState.stack. Pushing saves the current screen unless it is a non-stack
 * screen. Popping restores the head, or calls Preconditions.close when the stack is empty.
 */
package app.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.images.Info
import app.screens.ImageScreen
import app.screens.ResetScreen
import app.screens.Screen
import app.selection.ViewState
import app.util4.EmptyHolder
import app.util4.Holder
import app.util5.Preconditions

object StateHelpers {
    // Screens that are not put on the back stack when another screen is opened.
    val nonStackScreens = setOf(
        ResetScreen,
        ImageScreen,
    )

    /**
     * For example, opening ImageScreen from DetailScreen pushes DetailScreen. Opening DetailScreen
     * from ImageScreen pushes nothing, so going back skips ImageScreen and returns to whatever
     * preceded it.
     */
    fun pushScreen(state: MainState, screen: Screen) {
        if (state.screen.value !in nonStackScreens) {
            val stack = state.stack
            val current = state.screen
            stack.push(current.value)
        }
        state.screen.value = screen
    }

    fun popScreen(state: MainState) {
        if (state.stack.isNotEmpty()) {
            state.screen.value = state.stack.pop()
        } else {
            Preconditions.close(state, null)
        }
    }

    /**
     * The first pending action wins. Later calls are ignored until something resets pendingAction
     * to null.
     */
    fun setIfUnset(state: MainState, action: PendingAction) {
        if (state.pendingAction.value == null) {
            state.pendingAction.value = action
        }
    }

    /**
     * selectedImage and imageHolder are always written together, so the holder mirrors the image's
     * content. A null image gives EmptyHolder.
     */
    fun setSelectedImage(state: MainState, image: Info?) {
        if (image != null) {
            state.selectedImage.value = image
            state.imageHolder.value = Holder(image.content)
        } else {
            state.selectedImage.value = null
            state.imageHolder.value = EmptyHolder
        }
    }

    /**
     * Suspends on loadSelected, then applies the same two writes as setSelectedImage.
     */
    suspend fun refreshSelectedImage(state: MainState) {
        val repository = state.listRepository
        val image = repository.loadSelected()
        if (image != null) {
            state.selectedImage.value = image
            state.imageHolder.value = Holder(image.content)
        } else {
            state.selectedImage.value = null
            state.imageHolder.value = EmptyHolder
        }
    }

    fun closeImagePicker(state: MainState) {
        state.selectionMode.value = ViewState.DISABLED
        state.selectedEntries.clear()
    }

    @Composable
    fun rememberPickerState(state: MainState): State<Any> {
        val selectionMode = state.selectionMode.value
        // Keyed on the selection mode read during composition, so the derived state is rebuilt
        // when the mode changes. Kind 3 yields true while selection is not DISABLED, and callers
        // must cast the Any value to Boolean.
        return remember(selectionMode) { derivedStateOf(ActionHandler(state, 3)) }
    }

    @Composable
    fun rememberFilterState(state: MainState): State<Any> {
        val imageHolder = state.imageHolder.value
        // Kind 2 yields true when the current holder has selected items. The remember key rebuilds
        // the derived state each time a new holder is set.
        return remember(imageHolder) { derivedStateOf(ActionHandler(state, 2)) }
    }
}
