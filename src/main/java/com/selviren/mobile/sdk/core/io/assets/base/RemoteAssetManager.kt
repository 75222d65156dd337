/*
 * Extends the stored-asset manager with a fetch from the server. When an ETag is kept for the
 * stored copy, the fetch sends it so that an unchanged asset comes back as 304. A new asset is
 * parsed and stored through update; only when that write succeeds is its ETag saved in the
 * preconditions manager. Any failure is logged and reported, and the stored asset, possibly null,
 * is returned.
 */
package com.selviren.mobile.sdk.core.io.assets.base

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createEvent
import com.selviren.mobile.sdk.core.di.sendEvent
import com.selviren.mobile.sdk.core.log.logError

/** An asset fetched from a server, conditionally on the preconditions of the stored one. */
abstract class RemoteAssetManager<T>(parentComponent: SdkComponent?) : AssetManager<T>(parentComponent) {
    /**
     * When this is null no ETag is kept, so every fetch is unconditional.
     */
    abstract val preconditionsManager: AssetManager<Precondition>?
    abstract val url: String?
    abstract val fetchFailedMessage: String
    abstract val fetchSuccessEvent: Analytics.Event
    abstract val updateSuccessEvent: Analytics.Event

    /** Fetches the asset and stores it when it changed; answers the current asset, null on failure. */
    @Synchronized
    fun fetch(): T? {
        val stored = load(this)
        val precondition = preconditionsManager?.let { load(it) }
        // The header is sent only when there is both a stored asset and its ETag, because a 304 is
        // answered from the stored asset.
        val headers = if (stored != null && precondition?.eTag != null) mapOf("If-None-Match" to precondition.eTag) else emptyMap()
        try {
            // A missing network manager or url throws NullPointerException here, which the catch
            // turns into a failure that returns the stored asset.
            val response = networkManager!!.request(url!!, headers = headers)
            // A 304 when nothing is stored falls through and fails below unless it carries a
            // parseable body.
            if (response.code == 304 && stored != null) return stored
            // A non-success status, an empty body or text that does not parse all throw with the
            // message "HTTP <code>", for example "HTTP 500", and end in the catch.
            val asset = response.body?.takeIf { response.isSuccessful }?.let { parser.parse(it) }
                ?: throw IllegalStateException("HTTP ${response.code}")
            sendEvent(this, fetchSuccessEvent.createEvent())
            // The ETag is saved only after a successful write, so it never describes a file that
            // was not stored.
            if (update(asset)) {
                preconditionsManager?.update(Precondition(response.eTag))
                sendEvent(this, updateSuccessEvent.createEvent())
            }
            return asset
        } catch (e: Exception) {
            logError("$fetchFailedMessage: ${e.message}", this)
            sendEvent(this, AnalyticsEvent.create(fetchFailedMessage, e.message))
            return stored
        }
    }
}
