/*
 * Renders a message composer that keeps its own saveable text, focus and send-button state.
 * MessageComposerContent owns that state. TypingDebouncer passes the text back through
 * onTextChanged after a short pause. SendButtonDebouncer re-enables sending 500 ms after a send
 * disables it. Each debouncer restarts its LaunchedEffect whenever its key changes, which cancels
 * any pending delay.
 */
package zendesk.messaging.android.internal.conversationscreen.compose

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.onboarding.ComposeUtils
import kotlinx.coroutines.delay

@Composable
internal fun MessageComposerContent(
    isVisible: Boolean,
    initialText: String,
    onTextChanged: (String) -> Unit,
    enabled: Boolean,
    showAttachment: Boolean,
    defaultColor: Color,
    backgroundColor: Color,
    focusColor: Color,
    onAttachButtonClicked: () -> Unit,
    onSendButtonClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (isVisible) {
        var focusState by rememberSaveable { mutableStateOf(false) }
        var composerText by rememberSaveable { mutableStateOf(initialText) }

        // initialText only fills an empty field: typed "hi" survives a new initialText of "draft",
        // while an empty field becomes "draft".
        LaunchedEffect(key1 = initialText) {
            if (composerText.isEmpty() && initialText.isNotEmpty()) composerText = initialText
        }

        // Starts active so the first send goes through.
        var isSendButtonActive by rememberSaveable { mutableStateOf(true) }

        TypingDebouncer(
            composerText = composerText,
            onTextChanged = onTextChanged,
        )

        SendButtonDebouncer(
            isSendButtonActive = isSendButtonActive,
            setSendButtonActive = { isSendButtonActive = true },
        )

        ComposeUtils.composerInput(
            content = composerText,
            onValueChange = { composerText = it },
            enabled = enabled,
            showAttachment = showAttachment,
            dividerColor = if (focusState || composerText.isNotEmpty()) {
                focusColor
            } else {
                defaultColor
            },
            cursorColor = defaultColor,
            textColor = defaultColor,
            backgroundColor = backgroundColor,
            iconTintColor = defaultColor,
            placeholderTextColor = defaultColor,
            onAttachButtonClicked = { onAttachButtonClicked() },
            onSendButtonClicked = {
                if (isSendButtonActive) {
                    onSendButtonClicked(it)
                    // Clearing the text makes TypingDebouncer report an empty string about 20 ms
                    // later.
                    composerText = ""
                    // Taps arriving during the 500 ms cooldown are dropped because the guard above
                    // fails.
                    isSendButtonActive = false
                }
            },
            onFocusChange = { focusState = it },
            modifier = modifier.background(backgroundColor, RectangleShape),
        )
    }
}

/**
 * Re-enables the send button after [minimumIntervalMillis] once it has been deactivated.
 */
@Composable
private fun SendButtonDebouncer(
    isSendButtonActive: Boolean,
    setSendButtonActive: () -> Unit,
    minimumIntervalMillis: Long = 500L,
) {
    // The running delay calls the latest callback without restarting the effect.
    val updateButton by rememberUpdatedState(setSendButtonActive)
    // Re-activation also re-runs this effect, but the branch below skips it.
    LaunchedEffect(key1 = isSendButtonActive) {
        if (!isSendButtonActive) {
            delay(minimumIntervalMillis)
            updateButton()
        }
    }
}

/**
 * Reports the composer text to [onTextChanged] once it has been stable for [minimumIntervalMillis].
 */
@Composable
private fun TypingDebouncer(
    composerText: String,
    onTextChanged: (String) -> Unit,
    minimumIntervalMillis: Long = 20L,
) {
    val onComposerTextChanged by rememberUpdatedState(onTextChanged)
    // Each new text cancels the pending report, so "a" then "ab" within 20 ms reports only "ab".
    // The first composition also reports the starting text.
    LaunchedEffect(key1 = composerText) {
        delay(minimumIntervalMillis)
        onComposerTextChanged(composerText)
    }
}
