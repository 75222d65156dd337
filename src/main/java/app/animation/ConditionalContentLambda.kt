/*
 * Captures the arguments of a toggle-button call, including an enabled flag and a separate
 * defaults mask, and replays them when invoked with a composer. invoke sets bit 0 on the stored
 * change bits, normalizes them with updateChangedFlags and passes composer, flags and defaults
 * straight to ToggleButtonComponent.
 */
package app.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.ui.model.ResponsiveState
import app.ui.model.ToggleButtonUiModel
import togglebutton.ToggleButtonComponent

class ConditionalContentLambda(
    model: ToggleButtonUiModel,
    @JvmField val color: Long,
    @JvmField val level: Int,
    @JvmField val responsiveState: ResponsiveState,
    @JvmField val onEvent: Function1<Any?, Unit>,
    @JvmField val onClick: Li.a_2,
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Stored as Any and cast back to ToggleButtonUiModel in invoke; the constructor accepts only
     * that type, so the cast holds.
     */
    @JvmField val model: Any = model

    override fun invoke(composer: Composer, force: Int) {
        val flags = updateChangedFlags(changed or 1)
        ToggleButtonComponent(
            model as ToggleButtonUiModel,
            color,
            level,
            responsiveState,
            onEvent,
            onClick,
            modifier,
            enabled,
            composer,
            flags,
            defaults
        )
    }
}
