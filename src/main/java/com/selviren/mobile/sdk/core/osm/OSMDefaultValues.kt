/*
 * Default placement settings: no environment or region unless given, and the light theme.
 */
package com.selviren.mobile.sdk.core.osm

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaTheme

internal object OSMDefaultValues {
    val ENVIRONMENT: KlarnaEnvironment? = null
    val REGION: KlarnaRegion? = null
    val THEME = KlarnaTheme.LIGHT
}
