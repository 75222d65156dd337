package rokt.plugin

import app.viewmodel.ResponseButtonSelected
import app.viewmodel.UrlEvent
import app.viewmodel.ViewModelEventBase

/**
 * Builds the effect for a URL event (kind 0) or for a selected response (any other kind).
 */
internal class EffectFactory(
    private val source: ViewModelEventBase,
    private val kind: Int
) : () -> LinkSelection {

    /**
     * Kind must match the source type. A mismatch throws ClassCastException when the effect is
     * built, not when the factory is created.
     */
    override fun invoke() = when (kind) {
        0 -> {
            val event = source as UrlEvent
            UrlSelected(
                url = event.url,
                linkTarget = event.linkTarget
            )
        }
        else -> {
            val event = source as ResponseButtonSelected
            ResponseSelected(
                responseOption = event.response,
                linkTarget = event.linkTarget
            )
        }
    }
}
