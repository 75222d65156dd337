/*
 * Public data holder pairing an instance GUID and token with an optional offer.
 */
package com.raltetia.core.model.placement

public data class Slot(
    public val instanceGuid: String,
    public val token: String,
    public val offer: Offer?,
)
