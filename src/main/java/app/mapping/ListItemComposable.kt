/*
 * Renders one lazy-list item per call, with p2 as the index into items, p3 cast to q for the calls
 * made around the content, and p4 as an Int bit mask. Variant 0 shows the String at that index
 * through ClientConfigRepository.renderText, and any other variant shows a PagingItem through
 * EventSerializer.renderPhoto. Both branches add flag bits for the first argument and the index,
 * may take the skip branch depending on those bits and stateOwner.y(), and otherwise call
 * stateOwner.R with a fixed number before the content and stateOwner.p(false) after it.
 */
package app.mapping

import D.b_2
import E.k_2
import W.m_2
import W.q
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.config.ClientConfigRepository
import app.model.EventSerializer
import app.paging.PagingItem
import i0.l_2

class ListItemComposable(
    val variant: Int,
    val items: List<*>
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ) {
        when (variant) {
            0 -> {
                val lazyListState = p1 as b_2
                val n = p2 as Number
                val i = n.toInt()
                val m = p3 as m_2
                val computed = p4 as Number
                val mode = computed.toInt()
                var fraction = mode
                val stateOwner = m as q
                // Bits 2 and 4 are added only when p4 has neither of them; f returning true adds
                // 4, which leaves bit 2 clear and so forces rendering.
                if ((mode and 6) == 0) {
                    fraction = mode or if (stateOwner.f(lazyListState)) 4 else 2
                }

                // Bits 16 and 32 follow the same rule for the index. For p4 = 128 with both calls
                // false, the mask is 128|2|16 = 146, and 146 and 147 equals 146, so the skip
                // branch runs if y() returns true; p4 = 0 gives 18 and always renders.
                if ((mode and 48) == 0) {
                    fraction = fraction or if (stateOwner.d(i)) 32 else 16
                }

                // Skip the item when its inputs are unchanged and the composer allows skipping.
                if ((fraction and 147) == 146 && stateOwner.y()) {
                    stateOwner.L()
                } else {
                    val str = items[i] as String
                    stateOwner.R(-1524836769)
                    val modifier = c_2.l(l_2.a, 154, 202)
                    ClientConfigRepository.renderText(modifier, str, stateOwner, 6)
                    stateOwner.p(false)
                }
            }

            else -> {
                val fillMaxSize = p1 as k_2
                val n = p2 as Number
                val i = n.toInt()
                val m = p3 as m_2
                val computed = p4 as Number
                val mode = computed.toInt()
                var fraction = mode
                val stateOwner = m as q
                if ((mode and 6) == 0) {
                    fraction = mode or if (stateOwner.f(fillMaxSize)) 4 else 2
                }

                if ((mode and 48) == 0) {
                    fraction = fraction or if (stateOwner.d(i)) 32 else 16
                }

                if ((fraction and 147) == 146 && stateOwner.y()) {
                    stateOwner.L()
                } else {
                    // The cast throws if the element at i is not a PagingItem, before stateOwner.R
                    // is called.
                    val item = items[i] as PagingItem
                    stateOwner.R(1336292054)
                    val padding = a_2.m(l_2.a, 0.0F, 4f, 1)
                    // Even items get the wider gap on the start side, odd items on the end side.
                    val finalSticky = if (i % 2 == 0) 16f else 4f
                    val startResultModifier = a_2.o(
                        padding,
                        finalSticky,
                        0f,
                        if (i % 2 == 0) 4f else 16f,
                        0f,
                        10
                    )
                    val fractionHeight = c_2.d(
                        a_2.d(startResultModifier, 0.6f),
                        1.0f
                    )
                    EventSerializer.renderPhoto(fractionHeight, item, stateOwner, 0)
                    stateOwner.p(false)
                }
            }
        }
    }
}
