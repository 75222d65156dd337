/*
 * Copies the product fields the screens show into their UI model.
 */
package app.screens

import app.holders.PlatformZentenixProduct
import app.productui.ProductUi

object ProductMapping {
    fun toUi(product: PlatformZentenixProduct) = ProductUi(product.skuId, product.catalogName, product.name, product.imageUrl)
}
