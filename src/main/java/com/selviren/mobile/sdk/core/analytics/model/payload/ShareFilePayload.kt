/*
 * Flattens a shared file's name, parsed data URI and raw data URI string into a string map for
 * analytics, omitting null parts.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

import com.selviren.mobile.sdk.core.util.DataUri

/**
 * Payload for sharing a file.
 * @property fileName the name of the file being shared.
 */
data class ShareFilePayload(val fileName: String?, val dataUri: DataUri?, val dataUriRawValue: String?) :
    AnalyticsPayload {

    override val payloadType = "shareFile"

    override fun toMap(): LinkedHashMap<String, String?> {
        val map = linkedMapOf<String, String?>()

        fileName?.let { map["fileName"] = it }
        dataUri?.let { dataUri ->
            map["mimeType"] = dataUri.mimeType
            map["base64"] = dataUri.isBase64.toString()
            // take(30) keeps at most 30 characters: a 40-character content keeps its first 30, and
            // shorter content stays whole.
            map["content"] = dataUri.content.take(30)
        }
        dataUriRawValue?.let { map["dataUri"] = it.take(30) }

        return map
    }

    companion object
}
