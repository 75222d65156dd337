package app.productui

/** The product as the screens show it. */
class ProductUi(val skuId: String, val catalogName: String, val name: String, val imageUrl: String?)
