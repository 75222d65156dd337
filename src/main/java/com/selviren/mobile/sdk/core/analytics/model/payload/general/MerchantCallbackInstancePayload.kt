/*
 * Records the class name of the merchant's callback; added to an event, it appears under the key
 * merchantCallback.callbackClass, and create takes the fully qualified name from Class.name.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.general

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/** Names the type of the callback that the merchant set. */
data class MerchantCallbackInstancePayload(val callbackClass: String?) : AnalyticsPayload {
    override val payloadType = "merchantCallback"

    override fun toMap(): Map<String, String?> = mapOf("callbackClass" to callbackClass)

    companion object {
        fun create(callbackClass: Class<*>) = MerchantCallbackInstancePayload(callbackClass.name)
    }
}
