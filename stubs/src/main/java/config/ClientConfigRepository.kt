// Stand-in (stubs/): the user's location and its map for Dart.
package config

class UsercentricsLocation(val countryCode: String, val regionCode: String)

object ClientConfigRepository {
    private val EU = setOf("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE")

    fun toUserLocationData(location: UsercentricsLocation) = mapOf(
        "countryCode" to location.countryCode,
        "regionCode" to location.regionCode,
        "isInEU" to (location.countryCode in EU),
        "isInUS" to (location.countryCode == "US"),
        "isInCalifornia" to (location.countryCode == "US" && location.regionCode == "CA"),
    )
}
