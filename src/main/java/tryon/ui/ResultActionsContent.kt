/*
 * Builds the action area of a result dialog as a composable lambda: a full-width primary button,
 * an optional secondary button and trailing spacing. The caller passes the modifier, state, theme,
 * controller and strings up front, and the returned lambda reads them each time it composes.
 */
package tryon.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import button.FilledButton
import components.primaryButtonStyle
import components.secondaryButtonStyle
import dialog.DialogController
import dialog.DialogState
import dimens.buttonSize
import texts.TryOnStrings
import theme.Theme

internal fun resultActionsContent(
    modifier: Modifier,
    state: DialogState,
    theme: Theme,
    controller: DialogController,
    strings: TryOnStrings,
): @Composable () -> Unit = {
    Column(modifier = modifier) {
        // Clicking passes the same state back to controller.confirm, so the controller decides
        // what confirming does for this dialog.
        FilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = state.primaryButtonText,
            style = primaryButtonStyle(theme),
            size = buttonSize(),
            onClick = { controller.confirm(state) },
        )
        // The second button is shown only when the state offers a secondary action
        if (state.onSecondaryClick != null) {
            Spacer(modifier = Modifier.height(8.dp))
            // The label is always the cancel string whatever the state holds, and the click goes
            // straight to the state's own callback.
            FilledButton(
                modifier = Modifier.fillMaxWidth(),
                text = strings.cancel,
                style = secondaryButtonStyle(theme),
                size = buttonSize(),
                onClick = state.onSecondaryClick,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}
