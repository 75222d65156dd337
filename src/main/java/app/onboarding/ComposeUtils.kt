/*
 * Draws the message composer's input row in Compose. The text is hoisted: the caller passes
 * content and receives each edit through onValueChange, so the field shows only what it is given.
 * enabled gates the field and both buttons, and the send button also needs non-blank content. The
 * placeholder shows only while content is empty, and each part carries a test tag for UI tests.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import de.brisaren.mobile.app.R

/** Shared composables. */
object ComposeUtils {
    /**
     * The message composer's input: a divider, the attach button when shown, the text field with
     * its placeholder, and the send button, which sends the text while it is not blank.
     */
    @Composable
    fun composerInput(
        content: String,
        onValueChange: (String) -> Unit,
        enabled: Boolean,
        showAttachment: Boolean,
        dividerColor: Color,
        cursorColor: Color,
        textColor: Color,
        backgroundColor: Color,
        iconTintColor: Color,
        placeholderTextColor: Color,
        onAttachButtonClicked: () -> Unit,
        onSendButtonClicked: (String) -> Unit,
        onFocusChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The caller's modifier applies to the whole column, which always fills the width.
        Column(modifier.fillMaxWidth()) {
            // A 1 dp line in dividerColor above the row.
            Box(Modifier.fillMaxWidth().height(1.dp).background(dividerColor))
            // The row's 8 dp padding sits inside its background colour.
            Row(Modifier.background(backgroundColor).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Without showAttachment there is no attach button at all, and its clicks are
                // ignored while not enabled.
                if (showAttachment) {
                    BasicText(stringResource(R.string.zuia_attach), Modifier.testTag("composer_attach").clickable(enabled) { onAttachButtonClicked() }.padding(8.dp), TextStyle(iconTintColor))
                }
                // weight(1f) gives the field all width left between the buttons.
                Box(Modifier.weight(1f).padding(8.dp)) {
                    // The placeholder is drawn first in the same Box, so the field lies over it;
                    // any typed character hides it.
                    if (content.isEmpty()) BasicText(stringResource(R.string.zuia_composer_hint), style = TextStyle(placeholderTextColor))
                    // Focus changes are reported as a plain flag through onFocusChange.
                    BasicTextField(
                        value = content,
                        onValueChange = onValueChange,
                        enabled = enabled,
                        textStyle = TextStyle(textColor),
                        cursorBrush = SolidColor(cursorColor),
                        modifier = Modifier.fillMaxWidth().testTag("composer_input").onFocusChanged { onFocusChange(it.isFocused) },
                    )
                }
                // Blank content such as "  " keeps send disabled; otherwise content goes out as
                // typed, untrimmed.
                BasicText(stringResource(R.string.zuia_send), Modifier.testTag("composer_send").clickable(enabled && content.isNotBlank()) { onSendButtonClicked(content) }.padding(8.dp), TextStyle(iconTintColor))
            }
        }
    }
}
