package app.network.serialization

import format.FormatConfig
import jsonrequest.JsonRequestBodyConverter
import jsonresponse.JsonResponseBodyConverter
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import serializerrequest.SerializerRequestBodyConverter
import serializerresponse.SerializerResponseBodyConverter
import java.lang.reflect.Type

/**
 * Retrofit converter factory backed by kotlinx.serialization.
 * A [kind] of 0 expects [config] to be a [JsonConfig], any other value a [FormatConfig].
 */
class SerializerConverterFactory(
    val mediaType: MediaType,
    val config: Any,
    val kind: Int,
) : Converter.Factory() {
    /**
     * Returns a [Converter] that encodes values of `type` into a request body.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = when (kind) {
        // A config of the wrong class for kind throws ClassCastException when a converter is
        // requested, not at construction.
        0 -> {
            val cfg = config as JsonConfig
            // Throws when no serializer exists for type; since null is never returned, later
            // factories never see any type.
            val saver = cfg.json.serializersModule.serializer(type)
            JsonRequestBodyConverter(mediaType, saver, cfg)
        }
        else -> {
            val cfg = config as FormatConfig
            // FormatConfig.json must hold a Json instance, or this cast throws.
            val saver = (cfg.json as Json).serializersModule.serializer(type)
            SerializerRequestBodyConverter(mediaType, saver, cfg)
        }
    }


    /**
     * Returns a [Converter] that decodes a response body into a value of `type`.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? = when (kind) {
        0 -> {
            val cfg = config as JsonConfig
            // Same cast and lookup rules as the request side.
            val loader = cfg.json.serializersModule.serializer(type)
            JsonResponseBodyConverter(loader, cfg)
        }
        else -> {
            val cfg = config as FormatConfig
            val loader = (cfg.json as Json).serializersModule.serializer(type)
            SerializerResponseBodyConverter(loader, cfg)
        }
    }
}
