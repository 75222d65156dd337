/*
 * Reads stored assets. It tries the copy in the app's files folder under sdk_assets first, then
 * the file of the same name bundled in the app's assets. Both sources need the shared application
 * context and give null without it. Errors are logged and turned into null, so the next source, or
 * the caller, takes over.
 */
package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.log.logError
import java.io.File

/** The folder of the SDK's stored assets; null without an application context. */
internal fun assetFile(assetName: KlarnaAssetName): File? =
    KlarnaMobileSDKCommon.applicationContext()?.let { File(File(it.filesDir, "sdk_assets"), assetName.fileName) }

/** Reads an asset from its stored file, else from the app's bundled assets. */
abstract class AssetReader<T>(
    manager: AssetManager<T>,
    private val parser: AssetParser<T>,
    private val assetName: KlarnaAssetName
) : SdkComponent {
    /**
     * The manager is the parent, so logError and any service lookup climb through it.
     */
    override var parentComponent: SdkComponent? = manager

    abstract val fileErrorMessage: String
    abstract val assetErrorMessage: String

    /**
     * A stored file that is missing or does not parse falls back to the bundled asset.
     */
    fun read(): T? = readFile() ?: readAsset()

    private fun readFile(): T? = try {
        // A missing file is not an error: takeIf gives null without a log line.
        assetFile(assetName)?.takeIf { it.exists() }?.readText()?.let { parser.parse(it) }
    } catch (e: Exception) {
        logError("$fileErrorMessage: ${e.message}", this)
        null
    }

    private fun readAsset(): T? = try {
        // use closes the reader even when parsing throws; a missing bundled file makes open throw,
        // which is logged.
        KlarnaMobileSDKCommon.applicationContext()?.assets?.open(assetName.fileName)?.bufferedReader()?.use { parser.parse(it.readText()) }
    } catch (e: Exception) {
        logError("$assetErrorMessage: ${e.message}", this)
        null
    }
}
