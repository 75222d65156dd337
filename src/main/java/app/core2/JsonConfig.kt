package app.core2

import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import serializers.DateSerializer
import serializers.LocalDateTimeSerializer
import serializers.ObjectSerializer2
import java.time.LocalDateTime
import java.util.Date

object JsonConfig : (JsonBuilder) -> Unit {
    /**
     * Unknown keys are skipped and loosely formatted input is accepted. With explicitNulls off,
     * null properties are left out when encoding, and missing nullable ones decode as null.
     */
    override fun invoke(builder: JsonBuilder) {
        builder.encodeDefaults = true
        builder.ignoreUnknownKeys = true
        builder.explicitNulls = false
        builder.isLenient = true
        // These serializers are looked up only for properties marked @Contextual.
        val module = SerializersModule {
            val contextualSerializer = LocalDateTimeSerializer
            contextual(LocalDateTime::class, contextualSerializer)
            val contextualSerializer2 = DateSerializer
            contextual(Date::class, contextualSerializer2)
            val contextualSerializer3 = ObjectSerializer2
            contextual(Any::class, contextualSerializer3)
        }
        builder.serializersModule = module
    }
}
