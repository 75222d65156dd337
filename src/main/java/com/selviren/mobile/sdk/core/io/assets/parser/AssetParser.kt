/*
 * Defines how assets become text and back: a pass-through for plain strings, and a Gson-based JSON
 * mapping for preconditions and the configuration.
 */
package com.selviren.mobile.sdk.core.io.assets.parser

import com.google.gson.Gson
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile

/** Turns an asset into text and back; null when the text does not hold one. */
abstract class AssetParser<T>(override var parentComponent: SdkComponent?) : SdkComponent {
    /**
     * A null result means a missing asset: readers then try the next source, and fetch treats it
     * as a failure.
     */
    abstract fun parse(text: String): T?

    abstract fun serialize(asset: T): String?
}

class StringParser(parentComponent: SdkComponent?) : AssetParser<String>(parentComponent) {
    override fun parse(text: String): String = text

    override fun serialize(asset: String): String = asset
}

/** Assets held as JSON. */
open class JsonParser<T>(parentComponent: SdkComponent?, private val type: Class<T>) : AssetParser<T>(parentComponent) {
    /**
     * Gson signals malformed JSON with runtime exceptions, so bad text yields null rather than
     * throwing.
     */
    override fun parse(text: String): T? = try {
        Gson().fromJson(text, type)
    } catch (e: RuntimeException) {
        null
    }

    /**
     * A new Gson per call; by Gson's default, null fields are left out of the output.
     */
    override fun serialize(asset: T): String? = Gson().toJson(asset)
}

class PreconditionParser(parentComponent: SdkComponent?) : JsonParser<Precondition>(parentComponent, Precondition::class.java)

class ConfigParser(parentComponent: SdkComponent?) : JsonParser<ConfigFile>(parentComponent, ConfigFile::class.java)
