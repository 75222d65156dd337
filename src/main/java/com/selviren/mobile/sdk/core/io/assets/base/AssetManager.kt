package com.selviren.mobile.sdk.core.io.assets.base

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createEvent
import com.selviren.mobile.sdk.core.di.sendEvent
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter

/** Names an asset and the file that it is stored in. */
sealed class KlarnaAssetName(val fileName: String) {
    object Config : KlarnaAssetName("config.json")
    object PostPurchaseWrapper : KlarnaAssetName("postpurchase-wrapper.html")
    object PostPurchaseWrapperPreconditions : KlarnaAssetName("postpurchase-wrapper-preconditions.json")
}

/** What a stored remote asset was fetched under, for a conditional fetch of the next one. */
data class Precondition(val eTag: String?)

/** Holds an asset in memory, read from its file on first use and replaced by [update]. */
abstract class AssetManager<T>(override var parentComponent: SdkComponent?) : SdkComponent {
    abstract val assetName: KlarnaAssetName
    abstract val parser: AssetParser<T>
    abstract val reader: AssetReader<T>
    abstract val writer: AssetWriter<T>
    abstract val failureMessage: String
    abstract val loadedEvent: Analytics.Event

    @Volatile
    private var asset: T? = null

    /** Stores a new asset; false when it could not be written. */
    fun update(value: T): Boolean {
        asset = value
        return writer.write(value)
    }

    companion object {
        /** The asset in memory, else the stored one; null when there is none. */
        @JvmStatic
        fun <T> load(manager: AssetManager<T>): T? = manager.asset ?: manager.reader.read()?.also {
            manager.asset = it
            sendEvent(manager, manager.loadedEvent.createEvent())
        }

        /** Loads the stored asset, reporting when there is none. */
        @JvmStatic
        fun initialize(manager: AssetManager<*>) {
            if (load(manager) == null) {
                sendEvent(manager, AnalyticsEvent.create(manager.failureMessage, manager.assetName.fileName))
            }
        }
    }
}
