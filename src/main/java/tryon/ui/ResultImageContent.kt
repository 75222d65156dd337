/*
 * Builds the title area of a result dialog as a composable lambda that shows the state's title
 * under 24 dp of top spacing, centered in the theme's primary color and title typography.
 */
package tryon.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import dialog.DialogState
import theme.Theme

internal fun resultTitleContent(
    modifier: Modifier,
    state: DialogState,
    theme: Theme,
): @Composable () -> Unit = {
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(24.dp))
        // With a limit of one line and an ellipsis, a long title is cut off instead of making the
        // header taller.
        Text(
            text = state.title,
            modifier = Modifier.fillMaxWidth(),
            color = theme.colors.primary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = theme.typography.title,
        )
    }
}
