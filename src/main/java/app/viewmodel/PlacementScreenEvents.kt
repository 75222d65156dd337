package app.viewmodel

import viewmodel.LinkTarget

/** The placement's screen has drawn its first state. */
object PlacementReadyEvent : ViewModelEventBase

/** The placement's screen has loaded its layout. */
object LoadedEvent : ViewModelEventBase

/** The placement's screen can be interacted with. */
object PlacementInteractiveEvent : ViewModelEventBase

/** The user touched the placement for the first time. */
object FirstUserInteractionEvent : ViewModelEventBase

/** The close button was pressed. */
object CloseButtonEvent : ViewModelEventBase

/** The placement was dismissed (back press, backdrop). */
object DismissEvent : ViewModelEventBase

/** The colour mode the placement is drawn in changed. */
data class DarkModeChangedEvent(val isDarkModeEnabled: Boolean) : ViewModelEventBase

/** A browser session for an opened link started; [isActive] carries the effect's moveToNextOffer. */
data class SessionStartEvent(val isActive: Boolean) : ViewModelEventBase

/** A browser session for an opened link ended. */
data class SessionEndEvent(val sendNextOffer: Boolean) : ViewModelEventBase

/** A link of the layout was chosen; [response] is the option that holds it, if any. */
data class UrlEvent(
    val url: String,
    val linkTarget: LinkTarget,
    val moveToNextOffer: Boolean = false,
    val response: Any? = null,
) : ViewModelEventBase

/** The offers from [offerIndex] on ([count] of them) are shown. */
data class OfferLoadedEvent(val offerIndex: Int, val count: Int = 1) : ViewModelEventBase

/** The carousel moved to [offerIndex], showing [count] offers. */
data class OfferChangedEvent(val offerIndex: Int, val count: Int = 1) : ViewModelEventBase

/** The first [pages] offers are shown. */
data class FirstOfferLoadedEvent(val pages: Int) : ViewModelEventBase

enum class BoundingBoxWarningType { LAYOUT_CUT_OFF, LAYOUT_HIDDEN, LAYOUT_MISSIZED }

/** The drawn layout doesn't fit its box. */
data class BoundingBoxEvent(val warningType: BoundingBoxWarningType) : ViewModelEventBase

/** No request made yet. */
object InitialState : ViewState

/** A request is running. */
object LoadingState : ViewState
