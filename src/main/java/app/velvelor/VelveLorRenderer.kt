/*
 * Adapts header, loading and retry-error renderings to the extension view. Each mapper copies its
 * input into a builder, overrides state or callbacks from the view's current state, and builds a
 * new rendering, so results reflect the state at the moment of mapping.
 */
package app.velvelor

import app.buffer.EntryBuffer
import app.header.HeaderEvent
import app.header.HeaderRendering
import app.header.HeaderState
import app.holder.DataSourceHolder
import app.loading.LoadingRendering
import app.loading.LoadingState
import app.retryerror.RetryErrorRendering
import de.brisaren.mobile.app.R
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView

// Header colors, title and back button follow the extension state; the remaining field is kept.
internal fun ConversationExtensionView.mapHeaderState(state: HeaderState): HeaderState {
    val extensionState = a.state
    return state.copy(
        backgroundColor = extensionState.backgroundColor,
        buttonBackgroundColor = extensionState.buttonBackgroundColor,
        iconColor = extensionState.iconColor,
        showBackButton = extensionState.showBackButton,
        title = extensionState.title,
        textColor = extensionState.textColor
    )
}

internal fun ConversationExtensionView.onHeaderEvent(event: HeaderEvent) {
    // Dispatches by enum position, so reordering the HeaderEvent constants changes which action
    // runs; any ordinal above 1 is ignored.
    when (event.ordinal) {
        0 -> a.onBackButtonClicked()
        1 -> a.onCloseButtonClicked()
    }
}

internal fun ConversationExtensionView.mapHeaderRendering(headerRendering: HeaderRendering): HeaderRendering {
    val builder = DataSourceHolder(8)
    builder.onEvent = headerRendering.onEvent
    builder.state = headerRendering.state
    // Overwrites the state copied just above, so only the mapped header state reaches the built
    // rendering.
    builder.state = mapHeaderState(headerRendering.state)
    // The incoming event handler is discarded, and header events are routed through onHeaderEvent
    // instead.
    builder.onEvent = { event: HeaderEvent -> onHeaderEvent(event) }
    return HeaderRendering(builder)
}

/**
 * Ignores the incoming state and always yields the extension's indicator color with the second
 * argument set to true.
 */
internal fun ConversationExtensionView.mapLoadingState(state: LoadingState): LoadingState =
    LoadingState(a.state.indicatorColor, true)

internal fun ConversationExtensionView.mapLoadingRendering(loadingRendering: LoadingRendering): LoadingRendering {
    val builder = EntryBuffer(11)
    builder.state = loadingRendering.state
    builder.updateState { state: LoadingState -> mapLoadingState(state) }
    return LoadingRendering(builder)
}

internal fun ConversationExtensionView.mapRetryErrorRendering(retryErrorRendering: RetryErrorRendering): RetryErrorRendering {
    val failedToLoadLabel = context.getString(R.string.zuia_guide_article_view_article_failed_to_load_label)
    val builder = retryErrorRendering.toBuilder()
    // Keeps the rest of the error state but swaps in the localized failure label and the
    // extension's text color.
    builder.i { state ->
        state.copy(
            messageText = failedToLoadLabel,
            messageTextColor = a.state.textColor
        )
    }
    builder.b = onRetryButtonTapped
    return RetryErrorRendering(builder)
}

internal fun ConversationExtensionView.updateTitle(title: String?) {
    a.onWebSdkUpdateTitle(title)
}
