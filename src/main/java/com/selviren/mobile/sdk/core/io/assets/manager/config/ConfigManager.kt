/*
 * Sets up the remote-asset machinery for the SDK's main configuration. It is stored as
 * config.json, parsed as JSON into ConfigFile and fetched from the base address plus /config.
 * Because it keeps no preconditions, it is never fetched conditionally. One instance is created on
 * the first request and shared with every later caller.
 */
package com.selviren.mobile.sdk.core.io.assets.manager.config

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.base.RemoteAssetManager
import com.selviren.mobile.sdk.core.io.assets.parser.ConfigParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile

/** The SDK's main [ConfigFile], fetched from the base address of its servers. One per process. */
class ConfigManager private constructor(parentComponent: SdkComponent?) : RemoteAssetManager<ConfigFile>(parentComponent) {
    override val assetName = KlarnaAssetName.Config
    /**
     * The reader and the writer share this parser, so stored and fetched text go through the same
     * JSON mapping.
     */
    override val parser = ConfigParser(this)
    /**
     * Read failures are logged under these names: one for the stored file and one for the bundled
     * asset.
     */
    override val reader = object : AssetReader<ConfigFile>(this, parser, assetName) {
        override val fileErrorMessage = "failedToReadConfigFile"
        override val assetErrorMessage = "failedToReadConfigAsset"
    }
    override val writer = object : AssetWriter<ConfigFile>(this, parser, assetName) {
        override val errorMessage = "failedToUpdateConfig"
    }
    override val failureMessage = "failedToLoadPersistedConfig"
    override val loadedEvent = Analytics.Event.LOADED_PERSISTED_CONFIG_SUCCESS
    /**
     * With no preconditions, fetch sends no If-None-Match and downloads the full body every time.
     */
    override val preconditionsManager: AssetManager<Precondition>? = null
    /**
     * A getter, so the system property is read at each fetch: a base B gives B/config, and no
     * property gives null, which makes fetch fail and return the stored config.
     */
    override val url get() = KlarnaMobileSDKCommon.baseUrl()?.let { "$it/config" }
    override val fetchFailedMessage = "failedToFetchConfig"
    override val fetchSuccessEvent = Analytics.Event.FETCH_CONFIG_SUCCESS
    override val updateSuccessEvent = Analytics.Event.UPDATE_CONFIG_SUCCESS

    companion object {
        /**
         * Process-wide and guarded by the synchronized getInstance.
         */
        private var instance: ConfigManager? = null

        /**
         * The first caller's parent is used; later callers get the same instance, and their
         * parentComponent argument is not used.
         */
        @Synchronized
        fun getInstance(parentComponent: SdkComponent): ConfigManager =
            instance ?: ConfigManager(parentComponent).also { instance = it }
    }
}
