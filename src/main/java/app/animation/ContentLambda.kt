/*
 * Stores every argument of a ComponentContent call and replays it when invoked with a composer.
 * The captured change bits get bit 0 set and go through updateChangedFlags, and the defaults mask
 * passes unchanged. It has one target, so there is no variant switch or cast.
 */
package app.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import model.ComponentState
import app.ui.model.ResponsiveState
import model.UiComponent

class ContentLambda(
    @JvmField val model: UiComponent,
    @JvmField val level: Int,
    @JvmField val color: Long,
    @JvmField val responsiveState: ResponsiveState,
    @JvmField val modifier: Modifier,
    @JvmField val state: ComponentState,
    @JvmField val content: Li.g_2,
    @JvmField val onEvent: Function1<Any?, Unit>,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        val flags = updateChangedFlags(changed or 1)
        ComponentContent(
            model,
            level,
            color,
            responsiveState,
            modifier,
            state,
            content,
            onEvent,
            composer,
            flags,
            defaults
        )
    }
}
