/*
 * Internal counterpart of Slot that carries an optional offer layout and an optional layout
 * variant.
 */
package com.raltetia.core.model.placement

internal data class SlotLayout(
    val instanceGuid: String,
    val token: String,
    val offer: OfferLayout?,
    val layoutVariant: LayoutVariantModel?,
)
