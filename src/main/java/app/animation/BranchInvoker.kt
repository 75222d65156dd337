/*
 * Packages the arguments for one of five container composables (column, row, box, overlay and a
 * conditional) into a single (Composer, Int) function object, so the call can be replayed later
 * with the same captured values. Each constructor stores its arguments and either fixes a variant
 * number or accepts one. invoke switches on that number, casts the shared fields back to the types
 * that composable expects and calls it with the composer it is given. Constructors and invoke must
 * agree on variant numbers, since the casts throw ClassCastException when a field holds another
 * type.
 */
package app.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import box.BoxComponent
import column.ColumnComponent
import conditional.WhenComponent
import kotlin.jvm.internal.Lambda
import app.ui.model.BoxUiModel
import app.ui.model.ColumnUiModel
import model.ComponentState
import app.ui.model.ItemsContainer
import app.ui.model.OverlayUiModel
import app.ui.model.ResponsiveState
import app.ui.model.RowUiModel
import model.UiComponent
import app.ui.model.WhenUiModel
import overlay.OverlayComponent
import row.RowComponent

class BranchInvoker : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Picks the branch in invoke: 0 column, 1 row, 2 box, 3 overlay, and any other value the
     * conditional component.
     */
    @JvmField val variant: Int
    @JvmField val model: UiComponent
    @JvmField val color: Long
    @JvmField val responsiveState: ResponsiveState
    @JvmField val onEvent: Function1<Any?, Unit>
    @JvmField val level: Int
    /**
     * Holds a ComponentState for every branch except box, which stores its Li.a_2 argument here;
     * invoke casts it according to the variant.
     */
    @JvmField val stateOrAction: Any
    @JvmField val content: Li.g_2
    @JvmField val modifier: Modifier
    @JvmField val changed: Int

    /**
     * Only this constructor can select the row (1) or overlay (3) branches, and its model must
     * match the type that branch casts to.
     */
    constructor(
        model: ItemsContainer,
        color: Long,
        level: Int,
        responsiveState: ResponsiveState,
        state: ComponentState,
        onEvent: Function1<Any?, Unit>,
        content: Li.g_2,
        modifier: Modifier,
        changed: Int,
        variant: Int
    ) : super(2) {
        this.variant = variant
        this.model = model
        this.color = color
        this.level = level
        this.responsiveState = responsiveState
        stateOrAction = state
        this.onEvent = onEvent
        this.content = content
        this.modifier = modifier
        this.changed = changed
    }

    constructor(
        model: ColumnUiModel,
        level: Int,
        color: Long,
        responsiveState: ResponsiveState,
        state: ComponentState,
        onEvent: Function1<Any?, Unit>,
        modifier: Modifier,
        content: Li.g_2,
        changed: Int
    ) : super(2) {
        variant = 0
        this.model = model
        this.level = level
        this.color = color
        this.responsiveState = responsiveState
        stateOrAction = state
        this.onEvent = onEvent
        this.modifier = modifier
        this.content = content
        this.changed = changed
    }

    /**
     * Fixes variant 2, the only branch that takes an action object in stateOrAction and an e0.b_2
     * in content.
     */
    constructor(
        model: BoxUiModel,
        color: Long,
        responsiveState: ResponsiveState,
        onEvent: Function1<Any?, Unit>,
        level: Int,
        action: Li.a_2,
        content: e0.b_2,
        modifier: Modifier,
        changed: Int
    ) : super(2) {
        variant = 2
        this.model = model
        this.color = color
        this.responsiveState = responsiveState
        this.onEvent = onEvent
        this.level = level
        stateOrAction = action
        this.content = content
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * Fixes variant 4, which invoke reaches through its else branch.
     */
    constructor(
        model: WhenUiModel,
        level: Int,
        color: Long,
        responsiveState: ResponsiveState,
        state: ComponentState,
        onEvent: Function1<Any?, Unit>,
        content: Li.g_2,
        modifier: Modifier,
        changed: Int
    ) : super(2) {
        variant = 4
        this.model = model
        this.level = level
        this.color = color
        this.responsiveState = responsiveState
        stateOrAction = state
        this.onEvent = onEvent
        this.content = content
        this.modifier = modifier
        this.changed = changed
    }

    override fun invoke(composer: Composer, force: Int) {
        // The Int argument is not read; the change bits captured at construction get bit 0 set and
        // pass through updateChangedFlags before being forwarded.
        val flags = updateChangedFlags(changed or 1)
        when (variant) {
            0 -> ColumnComponent(
                model as ColumnUiModel,
                level,
                color,
                responsiveState,
                stateOrAction as ComponentState,
                onEvent,
                modifier,
                content,
                composer,
                flags
            )
            // Row and overlay take color before level and content before modifier, unlike the
            // column call, matching each component's parameter order.
            1 -> RowComponent(
                model as RowUiModel,
                color,
                level,
                responsiveState,
                stateOrAction as ComponentState,
                onEvent,
                content,
                modifier,
                composer,
                flags
            )
            // Casts content to e0.b_2 and stateOrAction to Li.a_2, so it needs objects built by
            // the box constructor or of matching types.
            2 -> BoxComponent(
                model as BoxUiModel,
                color,
                responsiveState,
                onEvent,
                level,
                stateOrAction as Li.a_2,
                content as e0.b_2,
                modifier,
                composer,
                flags
            )
            3 -> OverlayComponent(
                model as OverlayUiModel,
                color,
                level,
                responsiveState,
                stateOrAction as ComponentState,
                onEvent,
                content,
                modifier,
                composer,
                flags
            )
            else -> WhenComponent(
                model as WhenUiModel,
                level,
                color,
                responsiveState,
                stateOrAction as ComponentState,
                onEvent,
                content,
                modifier,
                composer,
                flags
            )
        }
    }
}
