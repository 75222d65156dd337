/*
 * Writes an asset to sdk_assets in the app's files folder, the place the reader looks first, and
 * creates that folder when needed.
 */
package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.reader.assetFile
import com.selviren.mobile.sdk.core.log.logError

/** Writes an asset to its stored file. */
abstract class AssetWriter<T>(
    manager: AssetManager<T>,
    private val parser: AssetParser<T>,
    private val assetName: KlarnaAssetName
) : SdkComponent {
    override var parentComponent: SdkComponent? = manager

    abstract val errorMessage: String

    fun write(asset: T): Boolean = try {
        // Without an application context this throws, and the write logs and returns false.
        val file = assetFile(assetName)!!
        file.parentFile?.mkdirs()
        // writeText replaces the whole file; a serializer that returns null makes this throw, so
        // the write reports false.
        file.writeText(parser.serialize(asset)!!)
        true
    } catch (e: Exception) {
        logError("$errorMessage: ${e.message}", this)
        false
    }
}
