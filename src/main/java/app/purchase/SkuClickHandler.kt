/*
 * Handles a SKU click in an activity host. Mode 0 stores the item as the current selection and
 * then finishes the activity; other modes finish it without selecting anything.
 */
package app.purchase

import app.callbacks.ConfigBlock
import app.selection.SelectionTargets
import app.selection.SkuSelection
import app.sku.SkuItem

class SkuClickHandler(
    val host: FashionBaseActivity,
    val mode: Int,
) : ConfigBlock<SkuItem> {
    override fun invoke(skuItem: SkuItem) {
        when (mode) {
            0 -> {
                // The selection is recorded before finish(), so it is already stored when the
                // activity closes.
                SkuSelection.select(SelectionTargets.current, skuItem)
                host.finish()
            }
            else -> {
                host.finish()
            }
        }
    }
}
