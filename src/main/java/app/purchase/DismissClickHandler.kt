/*
 * Handles a SKU click in the purchase bottom sheet. Mode 0 records the item as the current
 * selection and then dismisses the sheet; any other mode only dismisses it.
 */
package app.purchase

import app.callbacks.ConfigBlock
import app.selection.SelectionTargets
import app.selection.SkuSelection
import app.sku.SkuItem
import app.ui.PurchaseBottomSheet

class DismissClickHandler(
    val dialog: PurchaseBottomSheet,
    val mode: Int,
) : ConfigBlock<SkuItem> {
    override fun invoke(skuItem: SkuItem) {
        when (mode) {
            0 -> {
                // The selection is stored before the dismiss call, so it is already set when the
                // sheet goes away.
                SkuSelection.select(SelectionTargets.current, skuItem)
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
