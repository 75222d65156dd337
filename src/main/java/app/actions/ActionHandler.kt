/*
 * Packs many small UI callbacks into one function object, and an integer kind picks what it does
 * against the shared MainState. Kinds 0 to 3 return Booleans read from state. Kind 7 returns the
 * note count. The other kinds change selection, player, screen or navigation state and return
 * Unit. StateHelpers wraps kinds 2 and 3 in derivedStateOf, so their results are recomputed when
 * the Compose state they read changes.
 */
package app.actions

import app.common.selectedItems
import app.common.trackClick
import app.data2.PlayerMode
import app.data2.PlayerStatus
import app.events2.PageEvent
import app.events2.PageType
import app.screens.DetailScreen
import app.screens.ImageScreen
import app.screens.OpenPicker
import app.selection.ViewState

class ActionHandler(
    private val state: MainState,
    private val kind: Int,
) : () -> Any {

    /**
     * The return type is Any because the branches mix Boolean, Int and Unit results, so callers
     * must cast to the type their kind produces. Any kind outside 0 to 13 falls to the else
     * branch, which navigates to the image picker asynchronously.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> state.pendingAction.value != null
            1 -> state.selectionMode.value == ViewState.DISABLED
            2 -> !selectedItems(state.imageHolder.value).isEmpty()
            3 -> state.selectionMode.value != ViewState.DISABLED
            4 -> {
                // The buffer is cleared before the mode is set so the two stay in agreement.
                // Unlike kind 5, this leaves selection enabled in the ALL_IS_NOT_SELECTED mode
                // rather than DISABLED.
                state.selectedEntries.clear()
                state.selectionMode.value = ViewState.ALL_IS_NOT_SELECTED
                Unit
            }
            5 -> {
                StateHelpers.closeImagePicker(state)
                Unit
            }
            6 -> {
                // The click is tracked before the screen is pushed, using the extra id current at
                // that moment.
                trackClick(state, PageEvent.WELCOME_START_CLICKED, PageType.WELCOME, state.extra.value.id, null)
                StateHelpers.pushScreen(state, ImageScreen)
                Unit
            }
            7 -> state.noteStore.notes.size
            8 -> {
                state.navigator.navigate(OpenPicker(PageType.IMAGE_PICKER))
                Unit
            }
            9 -> {
                val player = state.player
                // The player is switched to DISABLE only when its status is not ACTIVE, and an
                // active player keeps its mode. Kind 10 repeats exactly this logic.
                if (player.status.value != PlayerStatus.ACTIVE) {
                    player.mode.value = PlayerMode.DISABLE
                }
                Unit
            }
            10 -> {
                val player = state.player
                if (player.status.value != PlayerStatus.ACTIVE) {
                    player.mode.value = PlayerMode.DISABLE
                }
                Unit
            }
            11 -> {
                state.navigator.back()
                Unit
            }
            12 -> {
                StateHelpers.pushScreen(state, DetailScreen)
                Unit
            }
            13 -> {
                state.navigator.back()
                Unit
            }
            else -> {
                state.navigator.navigateAsync(OpenPicker(PageType.IMAGE_PICKER))
                Unit
            }
        }
    }
}
