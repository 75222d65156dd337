/*
 * Holds the arguments for either a bottom-sheet or a list composable and calls the chosen one when
 * invoked with a composer. The two constructors fix variant 0 or 1 and put their differing
 * argument, a content object or an item list, in the shared payload field. invoke switches on the
 * variant and casts payload and model back before the call.
 */
package app.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import bottomsheet.BottomSheetComponent
import itemlist.ListComponent
import kotlin.jvm.internal.Lambda
import app.ui.model.BottomSheetUiModel
import app.ui.model.ItemsContainer
import model.ListUiModel
import app.ui.model.ResponsiveState

class ContentInvoker : Lambda<Unit>, Function2<Composer, Int, Unit> {
    @JvmField val variant: Int
    @JvmField val model: ItemsContainer
    @JvmField val color: Long
    /**
     * Bottom-sheet content for variant 0 or the item list for variant 1; its type must match the
     * variant or the cast in invoke throws.
     */
    @JvmField val payload: Any
    @JvmField val level: Int
    @JvmField val responsiveState: ResponsiveState
    @JvmField val onEvent: Function1<Any?, Unit>
    @JvmField val position: Int
    @JvmField val modifier: Modifier
    @JvmField val changed: Int

    constructor(
        model: BottomSheetUiModel,
        color: Long,
        level: Int,
        position: Int,
        content: e0.b_2,
        responsiveState: ResponsiveState,
        onEvent: Function1<Any?, Unit>,
        modifier: Modifier,
        changed: Int
    ) : super(2) {
        variant = 0
        this.model = model
        this.color = color
        this.level = level
        this.position = position
        payload = content
        this.responsiveState = responsiveState
        this.onEvent = onEvent
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * The list is stored by reference, so any changes the caller makes to it before invoke runs
     * are seen by the list component.
     */
    constructor(
        model: ListUiModel,
        color: Long,
        items: ArrayList<*>,
        level: Int,
        responsiveState: ResponsiveState,
        onEvent: Function1<Any?, Unit>,
        position: Int,
        modifier: Modifier,
        changed: Int
    ) : super(2) {
        variant = 1
        this.model = model
        this.color = color
        payload = items
        this.level = level
        this.responsiveState = responsiveState
        this.onEvent = onEvent
        this.position = position
        this.modifier = modifier
        this.changed = changed
    }

    override fun invoke(composer: Composer, force: Int) {
        // The Int argument is unused; the stored change bits get bit 0 set and are normalized by
        // updateChangedFlags.
        val flags = updateChangedFlags(changed or 1)
        // Any variant other than 0 goes to the list branch.
        when (variant) {
            0 -> BottomSheetComponent(
                model as BottomSheetUiModel,
                color,
                level,
                position,
                payload as e0.b_2,
                responsiveState,
                onEvent,
                modifier,
                composer,
                flags
            )
            else -> ListComponent(
                model as ListUiModel,
                color,
                payload as ArrayList<*>,
                level,
                responsiveState,
                onEvent,
                position,
                modifier,
                composer,
                flags
            )
        }
    }
}
