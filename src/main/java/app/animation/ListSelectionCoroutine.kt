// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.animation

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import model.ActiveState
import model.ItemUiModel
import app.ui.model.ItemsContainer
import app.ui.model.ResponsiveState
import app.ui.model.RowUiModel
import model.SectionContainer

/**
 * Coroutine body that scans a row's children for an active item at the selected position and
 * records a hit in hasActiveItem.
 */
class ListSelectionCoroutine(
    @JvmField val model: RowUiModel,
    @JvmField val level: Int,
    @JvmField val color: Long,
    @JvmField val responsiveState: ResponsiveState,
    @JvmField val selectedIndex: Int,
    @JvmField val hasActiveItem: MutableState<Boolean>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each start gets a fresh instance with the same captured values and the new completion.
        return ListSelectionCoroutine(
            model,
            level,
            color,
            responsiveState,
            selectedIndex,
            hasActiveItem,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // The body has no suspension points, so it runs to the end within this call.
        val coroutine = create(scope, completion) as ListSelectionCoroutine
        coroutine.invokeSuspend(Result.success(Unit))
        return Unit
    }

    // Marks hasActiveItem when the item at the selected index of a resolved child is active.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        for (child in model.children) {
            val resolved = resolveChildren(child, level, color, responsiveState)
            // Each resolved component must be an items or section container; any other type
            // throws, and a null items() result gives a null list.
            val itemLists = resolved.map { component ->
                when (component) {
                    is ItemsContainer -> component.items()?.map { it.value as ItemUiModel }
                    is SectionContainer -> component.items()?.map { it.value as ItemUiModel }
                    else -> throw Ac.n_2(false)
                }
            }
            for (items in itemLists) {
                var index = selectedIndex
                // Out-of-range indexes are clamped: with selectedIndex 5 and three items, the
                // index becomes 2 when the row has variants and 0 otherwise. A null list counts as
                // size 0, and getOrNull then finds nothing.
                if (index > (items?.size ?: 0) - 1) {
                    index = if (!model.variants.isNullOrEmpty()) {
                        (items?.size ?: 0) - 1
                    } else {
                        0
                    }
                }
                if (items?.getOrNull(index)?.state == ActiveState) {
                    // Only ever set to true. break stops the scan of this child's lists, but the
                    // outer loop still visits the remaining children.
                    hasActiveItem.value = true
                    break
                }
            }
        }
        return Unit
    }
}
