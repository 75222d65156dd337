/*
 * Implements one click listener whose kind picks the handler and casts target to the type it
 * needs. Handlers cover popup dismissal, load-more, consent-layer footer and header, dialog
 * actions, overlay and text-field icons, cell clicks and lambdas; any kind outside 0 to 12 toggles
 * a UCToggle, and a mismatched target throws ClassCastException.
 */
package app.ui.actions

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.common.ClickableModel
import app.consents.ConsentSource
import app.conversation2.ConversationCellState
import app.core3.MultiHandler
import app.interaction.InteractionType
import app.model2.ReplayMappers
import app.textfield.ClearTextIconHandler
import app.textfield.DropdownIconHandler
import app.textfield.PasswordToggleIconHandler
import com.google.android.material.datepicker.k_2
import com.raltetia.roktsdk.internal.overlay.OverlayActivity
import com.usercentrics.sdk.ui.PredefinedUIResponse
import com.usercentrics.sdk.ui.components.UCToggle
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader
import zendesk.ui.android.common.loadmore.LoadMoreView

class ClickDispatcher(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * Wraps a plain lambda as kind 11, which just invokes it.
     */
    constructor(action: () -> Unit) : this(11, action)

    // Each kind stands for a different click handler bound to its target.
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val pop = target as PopupDismissListener
                pop.popup.dismiss()
                // The callback runs only when the view's tag is a String and a callback is set;
                // the popup is dismissed first.
                when (val tag = view.tag) { is String -> pop.callback?.invoke(tag) }
            }
            1 -> (target as LoadMoreView).e.onLoadMore.invoke()
            2 -> (target as UCSecondLayerFooter).c()
            3 -> {
                val iv = target as UCSecondLayerHeader
                val controller = iv.viewModel.controller
                val state = controller.state
                // Builds a no-interaction response from the controller's current consents and its
                // controllerId and hands it to the response handler.
                val response = ReplayMappers.wrap(
                    PredefinedUIResponse(
                        InteractionType.NO_INTERACTION,
                        (state.consentSource as ConsentSource).currentConsents(),
                        state.controllerId as String,
                    )
                )
                controller.responseHandler.handle(response)
            }
            4 -> {
                val iv = target as MultiHandler
                // The action runs before the dialog is dismissed.
                iv.actions.onAction.invoke()
                iv.dismiss()
            }
            5 -> {
                val iv = target as k_2
                iv.l()
            }
            6 -> (target as OverlayActivity).g(view)
            7 -> {
                val iv = target as ClearTextIconHandler
                val editText = iv.editText
                // Nothing happens without an edit text; otherwise the text is cleared and the icon
                // state refreshed.
                if (editText != null) {
                    editText.text?.clear()
                    iv.refreshIconState()
                }
            }
            8 -> (target as DropdownIconHandler).toggleDropdown()
            9 -> {
                val iv = target as PasswordToggleIconHandler
                if (iv.editText != null) {
                    // The selection end is saved so the cursor can be restored after the masking
                    // changes; a negative value is not restored.
                    val start = iv.editText.selectionEnd
                    // A masked field is shown in plain text; any other state is masked.
                    if (iv.editText != null && iv.editText.transformationMethod is PasswordTransformationMethod) {
                        iv.editText.transformationMethod = null
                    } else {
                        iv.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (start >= 0) iv.editText.setSelection(start)
                    iv.refreshIconState()
                }
            }
            10 -> (target as ConversationCellState).onCellClick.invoke()
            11 -> (target as () -> Unit).invoke()
            12 -> (target as ClickableModel).onClick.invoke()
            else -> (target as UCToggle).toggle()
        }
    }
}
