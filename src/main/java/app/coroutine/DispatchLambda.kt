/*
 * Runs one of several unrelated actions picked by the integer kind, with payload and extra as the
 * two captured values that each branch casts to the type it expects. A kind paired with values of
 * the wrong type fails with a ClassCastException at the first cast. Some branches only change
 * state and return Unit, while others return a Boolean or a looked-up value for the caller to use.
 * Many branches act on the same ImagePickerViewModel, touching its selection, selectAllState,
 * events, previewImage, listener and selectedProduct.
 */
package app.coroutine

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsScreen
import app.catalog.CatalogSelection
import app.dialog.DialogCallbacks
import app.dialog.DialogState
import app.events.SendEventCoroutine
import app.group.CatalogGroup
import app.image.ImageItem
import app.imagepicker.ImagePickerViewModel
import app.imagepicker.ImagePreviewState
import app.imagepicker.onProductChosen
import app.item.CatalogItem
import app.model.GroupSelectedEvent
import app.model.OpenImageEvent
import app.model.ProductAction
import app.model.ProductActionType
import app.model.ProductGroup
import app.selectall.SelectAllState
import app.state.ScreenState
import app.tracking.logEvent
import app.unit.UnitListState
import app.unit.UnitOption
import app.unitcard.UnitCardState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.JsonNamesMapKt

/**
 * The result type is Any? so that a single class can serve as both a callback returning Unit and a
 * predicate or lookup returning a value.
 */
class DispatchLambda(val kind: Int, val payload: Any?, val extra: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Starts the settle work for the ZoomState in the CoroutineScope and returns without
            // waiting for it to finish.
            0 -> {
                (payload as CoroutineScope).launch(block = ScopeCoroutine(extra as ZoomState))
                return Unit
            }
            1 -> {
                val action = payload as ProductAction
                val viewModel = extra as ImagePickerViewModel
                val selectedProduct = viewModel.selectedProduct
                val product = action.product
                // Adding to cart sends the currently selected product to the listener, not
                // action.product, which is used only for the analytics id; any other action type
                // selects the product instead.
                if (action.type == ProductActionType.ADD_TO_CART) {
                    logEvent(viewModel, AnalyticsEvent.PRODUCT_ADD_TO_CART, AnalyticsScreen.IMAGE_PICKER, product.id)
                    viewModel.listener.onAddToCart.invoke(selectedProduct.value)
                } else {
                    selectedProduct.value = product
                    // The events are reset before onProductChosen runs, so whatever that call
                    // sends comes after the reset.
                    viewModel.events.reset()
                    onProductChosen(viewModel)
                }
                return Unit
            }
            2 -> {
                val viewModel = payload as ImagePickerViewModel
                // Returns false while the screen is loading or while the counter state holds 0;
                // for example, a loaded screen with a value of 3 gives true.
                return if (viewModel.screenState.value == ScreenState.LOADING || ((extra as MutableState<*>).value as Number).toInt() == 0) false else true
            }
            3 -> {
                (payload as DialogCallbacks).onConfirm.invoke()
                (extra as DialogState).current.value = null
                return Unit
            }
            4 -> {
                (payload as ImagePreviewState).onDismiss.invoke()
                (extra as ImagePickerViewModel).previewImage.value = null
                return Unit
            }
            5 -> {
                val viewModel = payload as ImagePickerViewModel
                val items = (extra as LazyPagingItems<*>).itemSnapshotList.items
                val selection = viewModel.selection
                // Clearing before addAll replaces the selection with exactly the loaded snapshot,
                // so items that are not loaded yet are not selected.
                selection.clear()
                selection.addAll(items)
                viewModel.selectAllState.value = SelectAllState.ALL_IS_SELECTED
                return Unit
            }
            6 -> {
                val selection = (payload as CatalogSelection).items
                // A null item always gives false and the map is never consulted.
                val item = extra as CatalogItem?
                var selected = false
                if (item != null) {
                    selected = selection.map.containsKey(item)
                }
                return selected
            }
            7 -> {
                // Clears the select-all marker only when the observed flag is true; otherwise
                // nothing changes.
                if ((payload as State<*>).value as Boolean) {
                    (extra as ImagePickerViewModel).selectAllState.value = SelectAllState.ALL_IS_NOT_SELECTED
                }
                return Unit
            }
            // Returns the unit option chosen by the card's selected index; when that lookup yields
            // null, it falls back to a second lookup on the same units list.
            8 -> {
                val listState = payload as UnitListState
                val units = listState.units.value as List<*>
                val option = zi.q.e0((extra as UnitCardState).selector.selectedIndex(), units) as UnitOption?
                return option ?: zi.q.k0(listState.units.value as List<*>) as UnitOption?
            }
            // Kinds 9 to 12 pass both captured values to a serializer helper and return its result
            // unchanged.
            9 -> return SealedClassSerializer.c(payload as String, extra as SealedClassSerializer<*>)
            10 -> return EnumSerializer.a(payload as EnumSerializer<*>, extra as String)
            11 -> return ObjectSerializer.b(payload as String, extra as ObjectSerializer<*>)
            12 -> return JsonNamesMapKt.a(payload as SerialDescriptor, extra as Json)
            // The call on payload runs before the extra callback is invoked.
            13 -> {
                (payload as x0.b_2).a(0)
                (extra as () -> Any?).invoke()
                return Unit
            }
            14 -> {
                (payload as ImagePickerViewModel).events.send(OpenImageEvent((extra as ImageItem).path()))
                return Unit
            }
            // Works the same way as kind 2, except that the second condition is a Boolean state:
            // the result is true only when not loading and the flag is true.
            15 -> return if ((payload as MutableState<*>).value == ScreenState.LOADING || !((extra as State<*>).value as Boolean)) false else true
            16 -> {
                @Suppress("UNCHECKED_CAST")
                (payload as MutableState<String?>).value = extra as String?
                return Unit
            }
            17 -> {
                val group = payload as ProductGroup
                val name = group.name
                // A group without a name sends no event; otherwise the event carries the name and
                // the group's item count, for example 12 for a group of 12 items.
                if (name != null) {
                    val events = (extra as ImagePickerViewModel).events
                    val size = group.items.size
                    val event = GroupSelectedEvent(name, size)
                    // Sending happens in a coroutine launched on the events' own scope, so this
                    // call returns before the event is delivered.
                    events.scope.launch(block = SendEventCoroutine(events, event))
                }
                return Unit
            }
            else -> return (payload as CatalogSelection).groups.map.containsKey(extra as CatalogGroup?)
        }
    }
}
