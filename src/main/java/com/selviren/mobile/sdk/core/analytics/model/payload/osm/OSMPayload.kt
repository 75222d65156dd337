package com.selviren.mobile.sdk.core.analytics.model.payload.osm

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.osm.OSMClientParams

/**
 * Payload for OSM.
 * @property clientParams client parameters needed to display the widget
 * @property browserUrl URL where the widget is loaded
 * @property endpoint the endpoint in use, or null
 */
data class OSMPayload(
    val clientParams: OSMClientParams,
    val browserUrl: String?,
    val endpoint: String?,
) : AnalyticsPayload {

    override val payloadType = "osm"

    override fun toMap(): LinkedHashMap<String, String?> {
        // Every key is always present, with null values kept as null. Entries stay in this
        // insertion order. `theme` is read without a null check, unlike `environment` and
        // `region`.
        return linkedMapOf(
            "clientId" to clientParams.clientId,
            "placementKey" to clientParams.placementKey,
            "locale" to clientParams.locale,
            "purchaseAmount" to clientParams.purchaseAmount?.toString(),
            "environment" to clientParams.environment?.name,
            "region" to clientParams.region?.name,
            "theme" to clientParams.theme.name,
            "browserUrl" to browserUrl,
            "endpoint" to endpoint,
        )
    }

    /**
     * `create` defaults `browserUrl` and `endpoint` to null. They still appear in `toMap` as keys
     * with null values.
     */
    companion object {
        /**
         * Create an [OSMPayload].
         *
         * @param clientParams client parameters needed to display the widget
         * @param browserUrl URL where the widget is loaded, or null
         * @param endpoint the endpoint in use, or null
         *
         * @return The [OSMPayload].
         */
        fun create(
            clientParams: OSMClientParams,
            browserUrl: String? = null,
            endpoint: String? = null
        ) = OSMPayload(clientParams, browserUrl, endpoint)
    }
}
