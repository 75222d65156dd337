/*
 * Mutable holder of the rendering options for one OSM view; the controller rejects a fetch while
 * clientId, placementKey or region is null.
 */
package com.selviren.mobile.sdk.core.osm

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaTheme

data class OSMClientParams internal constructor(
    var clientId: String?,
    var placementKey: String?,
    var locale: String,
    var purchaseAmount: Long?,
    var environment: KlarnaEnvironment?,
    var region: KlarnaRegion?,
    var theme: KlarnaTheme
)
