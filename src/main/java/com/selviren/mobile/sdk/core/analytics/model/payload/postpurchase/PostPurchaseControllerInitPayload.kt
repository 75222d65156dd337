/*
 * Packages the environment, region and endpoint a post-purchase controller was set up with as an
 * analytics payload of type "postPurchase", turning each into a string entry.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.postpurchase

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class PostPurchaseControllerInitPayload(
    val environment: KlarnaEnvironment,
    val region: KlarnaRegion,
    val endpoint: KlarnaResourceEndpoint
) : AnalyticsPayload {

    override val payloadType = "postPurchase"

    override fun toMap(): LinkedHashMap<String, String?> {
        // Entries keep insertion order, and the environment entry is null whenever the environment
        // has no value.
        return linkedMapOf(
            "environment" to environment.value?.configName,
            "region" to region.value.configName,
            "endpoint" to endpoint.alternative.name
        )
    }

    companion object
}
