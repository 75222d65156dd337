package app.flow.mapping

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.Preferences
import androidx.paging.PagingData
import androidx.paging.PagingDataTransforms
import connection.ConnectionState
import entry.RawEntry
import app.events2.PageEvent
import flows.MappedFlow
import item.EntryItem
import layer.LayerMerger
import listing.ListingItemTransform
import mapper.ProductMappers
import overview.OverviewEventTransform
import overview.OverviewItemTransform
import product.Product
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

// One collector class shared by many flow operators; [kind] selects how each
// value is transformed or filtered before it is passed to [downstream].
class MappingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    /**
     * Every branch casts value to the type its kind expects, so a value of the wrong outer type
     * throws ClassCastException, and each branch calls downstream.emit at most once, which means
     * one input yields zero or one output.
     */
    override suspend fun emit(value: Any?) {
        // Any kind outside 0 through 19 falls to the final branch, which expects a Pair.
        when (kind) {

            0  -> { // drawing size to image size: unspecified means original, too small means none
                val size = value as Size
                val resolved = when {
                    size.isUnspecified -> N4.h_2.c
                    // Both sides must be at least 0.5: a 0.4 by 100 size yields null and is
                    // dropped, while 0.5 by 100 is kept.
                    size.width >= 0.5 && size.height >= 0.5 -> {
                        // A finite side such as 99.6 rounds to 100, while an infinite or NaN side
                        // takes N4.b_2.a instead of going through roundToInt.
                        val width = if (size.width.isFinite()) N4.a_2(size.width.roundToInt()) else N4.b_2.a
                        val height = if (size.height.isFinite()) N4.a_2(size.height.roundToInt()) else N4.b_2.a
                        N4.h_2(width, height)
                    }
                    else -> null
                }
                // Only a non-null result is emitted, so sizes with a side under 0.5 never reach
                // downstream.
                if (resolved != null) downstream.emit(resolved)
            }

            1  -> { // layout constraints to image size; zero constraints give none
                val constraints = value as Constraints
                if (!constraints.isZero) {
                    // Only the maximum bounds are read, so constraints of 0 to 300 wide give a
                    // width of 300 and minimum sizes play no part.
                    val width = if (constraints.hasBoundedWidth) N4.a_2(constraints.maxWidth) else N4.b_2.a
                    val height = if (constraints.hasBoundedHeight) N4.a_2(constraints.maxHeight) else N4.b_2.a
                    downstream.emit(N4.h_2(width, height))
                }
            }

            // Kinds 2 and 10 build the same EntryItem list; this kind emits a Set, so items equal
            // to one another collapse, while kind 10 keeps order and duplicates.
            2  -> {
                val items = (value as List<RawEntry>).map { EntryItem(it.first, it.second) }
                downstream.emit(items.toSet())
            }

            // This kind mirrors kind 14, with a Set here and a List there.
            3  -> {
                val items = (value as List<RawEntry>).map { LayerMerger.fromEntry(it) }
                downstream.emit(items.toSet())
            }

            // Kinds 4 and 5 run identical code.
            4  -> {
                downstream.emit(ProductMappers.toRecord(value as Product))
            }

            5  -> {
                downstream.emit(ProductMappers.toRecord(value as Product))
            }

            6  -> { // unwraps the DataStore state into its data
                // A ReadException rethrows its stored error into the collecting coroutine instead
                // of emitting anything, and Final or UnInitialized throw IllegalStateException.
                val data = when (val state = value as State<*>) {
                    is ReadException<*> -> throw state.readException
                    is Data<*> -> state.value
                    is Final<*>, is UnInitialized -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                downstream.emit(data)
            }

            // Kinds 7 and 8 act as filters that pass the value unchanged only when it equals the
            // named ConnectionState.
            7  -> {
                if (value as ConnectionState == ConnectionState.CONNECTED) downstream.emit(value)
            }

            8  -> {
                if (value as ConnectionState == ConnectionState.CONNECTED_REALTIME) downstream.emit(value)
            }

            // Kinds 9 and 13 emit only the list size, so a list of three gives 3 and an empty list
            // gives 0.
            9  -> {
                downstream.emit((value as List<*>).size)
            }
            10 -> {
                val items = (value as List<RawEntry>).map { EntryItem(it.first, it.second) }
                downstream.emit(items)
            }
            // Kinds 11 and 15 run identical code, wrapping a fixed list in PagingData.
            11 -> {
                downstream.emit(PagingData.from(value as List<Any>))
            }
            // Kinds 12 and 17 differ only in the transform object handed to
            // PagingDataTransforms.b.
            12 -> {
                downstream.emit(PagingDataTransforms.b(value as PagingData<Any>, ListingItemTransform(2, null)))
            }
            13 -> {
                downstream.emit((value as List<*>).size)
            }
            14 -> {
                val items = (value as List<RawEntry>).map { LayerMerger.fromEntry(it) }
                downstream.emit(items)
            }
            15 -> {
                downstream.emit(PagingData.from(value as List<Any>))
            }
            16 -> { // same receivers, events passed through the transform
                val pagingData = value as PagingData<Any>
                val transform = OverviewEventTransform(2, null)
                // Keeping the original uiReceiver and hintReceiver lets retry, refresh and load
                // hints still reach the source pager, while only the event flow is replaced by the
                // mapped one.
                val transformed = PagingData(
                    MappedFlow(pagingData.flow, transform, 1),
                    pagingData.uiReceiver,
                    pagingData.hintReceiver
                )
                downstream.emit(transformed)
            }
            17 -> {
                downstream.emit(PagingDataTransforms.b(value as PagingData<Any>, OverviewItemTransform(2, null)))
            }
            18 -> {
                // The nullable cast lets null through without throwing, and the null check then
                // drops it.
                val event = value as PageEvent?
                if (event != null) downstream.emit(event)
            }
            19 -> {
                // Only the key set is emitted, so changing the value under an existing key yields
                // a set equal to the previous one.
                downstream.emit((value as Preferences).asMap().keys)
            }
            else -> {
                // (x, null) emits nothing, and (x, 5) emits 5.
                val second = (value as Pair<*, *>).second
                if (second != null) downstream.emit(second)
            }
        }
    }
}
