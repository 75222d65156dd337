/*
 * Turns a service consent into a map of named fields for Dart, with its history as a list of maps.
 */
package serializers

import com.usercentrics.sdk.UsercentricsServiceConsent

/** A service consent as the map sent to Dart. */
object ConsentMapper {
    /**
     * Each history entry becomes a map of status, type name and timestamp; a null d gives a null
     * type.
     */
    fun toMap(consent: UsercentricsServiceConsent): Map<String, Any?> = mapOf(
        "templateId" to consent.a,
        "status" to consent.b,
        "type" to consent.d?.name,
        "version" to consent.f,
        "dataProcessor" to consent.e,
        "isEssential" to consent.g,
        "category" to consent.h,
        "history" to consent.c.map { mapOf("status" to it.a, "type" to it.b.name, "timestampInMillis" to it.c) },
    )
}
