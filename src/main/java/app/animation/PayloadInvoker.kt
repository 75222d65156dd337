/*
 * Captures the arguments for one of five leaf composables (state block, static link, image, text,
 * response button) and calls the one matching its variant number when invoked with a composer. The
 * StaticLinkUiModel constructor fixes variant 1. The other constructor takes any model and an
 * explicit variant, so the caller must pair them correctly, because invoke casts the model to that
 * branch's type. Before each call the stored change bits get bit 0 set and pass through
 * updateChangedFlags.
 */
package app.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import image.ImageComponent
import kotlin.jvm.internal.Lambda
import app.ui.model.BasicStateBlockUiModel
import model.ImageUiModel
import app.ui.model.ResponseButtonUiModel
import app.ui.model.ResponsiveState
import app.ui.model.StaticLinkUiModel
import model.TextUiModel
import responsebutton.ResponseButtonComponent
import stateblock.BasicStateBlockComponent
import staticlink.StaticLinkComponent
import text.TextComponent

class PayloadInvoker : Lambda<Unit>, Function2<Composer, Int, Unit> {
    @JvmField val variant: Int
    /**
     * Typed Any so that one field serves all five branches; invoke casts it per variant.
     */
    @JvmField val model: Any
    @JvmField val color: Long
    @JvmField val level: Int
    @JvmField val responsiveState: ResponsiveState
    @JvmField val modifier: Modifier
    @JvmField val onEvent: Function1<Any?, Unit>
    @JvmField val changed: Int

    constructor(
        model: StaticLinkUiModel,
        color: Long,
        level: Int,
        responsiveState: ResponsiveState,
        modifier: Modifier,
        onEvent: Function1<Any?, Unit>,
        changed: Int
    ) : super(2) {
        variant = 1
        this.model = model
        this.color = color
        this.level = level
        this.responsiveState = responsiveState
        this.modifier = modifier
        this.onEvent = onEvent
        this.changed = changed
    }

    /**
     * The only way to reach variants 0, 2, 3 and 4. A model of the wrong type for its variant
     * fails at the cast in invoke, not here.
     */
    constructor(
        model: Any,
        color: Long,
        level: Int,
        responsiveState: ResponsiveState,
        onEvent: Function1<Any?, Unit>,
        modifier: Modifier,
        changed: Int,
        variant: Int
    ) : super(2) {
        this.variant = variant
        this.model = model
        this.color = color
        this.level = level
        this.responsiveState = responsiveState
        this.onEvent = onEvent
        this.modifier = modifier
        this.changed = changed
    }

    override fun invoke(composer: Composer, force: Int) {
        val flags = updateChangedFlags(changed or 1)
        // 0 state block, 1 static link, 2 image, 3 text; every other value, including negatives,
        // falls to the response button.
        when (variant) {
            0 -> BasicStateBlockComponent(
                model as BasicStateBlockUiModel,
                color,
                level,
                responsiveState,
                onEvent,
                modifier,
                composer,
                flags
            )
            // The static link call takes modifier before onEvent, the reverse of the other
            // branches, matching its dedicated constructor's order.
            1 -> StaticLinkComponent(
                model as StaticLinkUiModel,
                color,
                level,
                responsiveState,
                modifier,
                onEvent,
                composer,
                flags
            )
            2 -> ImageComponent(
                model as ImageUiModel,
                color,
                level,
                responsiveState,
                onEvent,
                modifier,
                composer,
                flags
            )
            3 -> TextComponent(
                model as TextUiModel,
                color,
                level,
                responsiveState,
                onEvent,
                modifier,
                composer,
                flags
            )
            else -> ResponseButtonComponent(
                model as ResponseButtonUiModel,
                color,
                level,
                responsiveState,
                onEvent,
                modifier,
                composer,
                flags
            )
        }
    }
}
