package de

/** The viewed signals of placements: nothing in init or the event stream reads them. */
class RoktSignalViewedRepository

/** The time-on-site signals: when a response's link opened, by its instance guid, until it closes. */
class RoktSignalTimeOnSiteRepository {
    class Timing(val placementId: String, val jwtToken: String, val pageIdentifier: String, val impressionOnly: Boolean, val start: Long)

    val timings = mutableMapOf<String, Timing>()

    fun startTiming(
        placementId: String,
        instanceGuid: String,
        jwtToken: String,
        pageIdentifier: String,
        viewableParentNodeIds: List<String>,
        viewableNodeIds: List<String>,
        impressionOnly: Boolean,
    ) {
        timings[instanceGuid] = Timing(placementId, jwtToken, pageIdentifier, impressionOnly, System.currentTimeMillis())
    }

    fun closeTiming(instanceGuid: String, impressionOnly: Boolean) {
        timings.remove(instanceGuid)
    }
}
