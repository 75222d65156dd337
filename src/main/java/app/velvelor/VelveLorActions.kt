/*
 * Exposes two parameterless callbacks on the extension view; each property read builds a fresh
 * lambda that forwards one event.
 */
package app.velvelor

import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView

internal val ConversationExtensionView.onRetryButtonTapped: () -> Unit
    get() = {
        a.onRetryButtonClicked()
    }

internal val ConversationExtensionView.onBackClicked: () -> Unit
    get() = {
        a.onBackPressed()
    }
