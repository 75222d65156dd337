/*
 * Requests a messaging placement's configuration with a GET built from the client parameters and
 * reports back through the success or failure callback. A 2xx body is parsed with Gson into a
 * placement config. Any other status becomes a network error whose text comes from the parsed
 * error body or, failing that, the status code. Thrown exceptions become the same kind of error.
 */
package com.selviren.mobile.sdk.core.io.osm

import android.net.Uri
import com.google.gson.Gson
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.osm.KlarnaOSMError
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.common.NetworkErrorResponse
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfig
import com.selviren.mobile.sdk.core.osm.OSMClientParams

/** Fetches the configuration of an on-site messaging placement from the SDK's servers. */
class OSMConfigManager(override var parentComponent: SdkComponent?) : SdkComponent {
    fun fetchPlacementConfig(
        clientParams: OSMClientParams,
        onSuccess: (PlacementConfig?) -> Unit,
        onFailure: (KlarnaOSMError) -> Unit
    ) {
        // Read before the try so both failure paths can carry the session id; it is null when
        // there is no analytics manager or logger.
        val sessionId = analyticsManager?.analyticLogger?.sessionId
        try {
            // The !! turns a missing base URL into an exception, which the catch below reports as
            // a network error.
            val url = Uri.parse("${KlarnaMobileSDKCommon.baseUrl()!!}/osm/placements").buildUpon()
                .appendQueryParameter("client_id", clientParams.clientId)
                .appendQueryParameter("placement_key", clientParams.placementKey)
                .appendQueryParameter("locale", clientParams.locale)
                .appendQueryParameter("purchase_amount", clientParams.purchaseAmount?.toString())
                .appendQueryParameter("environment", clientParams.environment?.name)
                .appendQueryParameter("region", clientParams.region?.name)
                .appendQueryParameter("theme", clientParams.theme.name)
                .build().toString()
            // Without a body the request is a GET; it blocks the calling thread until the response
            // has been read.
            val response = networkManager!!.request(url)
            val gson = Gson()
            if (response.isSuccessful) {
                // A 2xx response with no body passes null to onSuccess rather than failing.
                onSuccess(response.body?.let { gson.fromJson(it, PlacementConfig::class.java) })
            } else {
                val message = response.body?.let { gson.fromJson(it, NetworkErrorResponse::class.java)?.getErrorMessage() }
                // With no body or no message in it, the text falls back to the status, e.g. "HTTP
                // 404".
                onFailure(KlarnaOSMError("KlarnaOSMErrorNetworkError", message ?: "HTTP ${response.code}", false, sessionId))
            }
        } catch (e: Exception) {
            // Connection failures and Gson parse errors end here too; the message falls back to
            // the exception's toString.
            onFailure(KlarnaOSMError("KlarnaOSMErrorNetworkError", e.message ?: e.toString(), false, sessionId))
        }
    }
}
