package de

import eventmodel.Attribute
import java.util.concurrent.ConcurrentHashMap

/** The viewed signals of placements: nothing in init or the event stream reads them. */
class RoktSignalViewedRepository

/** The time-on-site signals: how long an offer's link stayed open, sent when its session ends. */
class RoktSignalTimeOnSiteRepository(private val eventRepository: EventRepository) {
    private class Timing(val placementId: String, val jwtToken: String, val pageIdentifier: String, val impressionOnly: Boolean, val start: Long)

    private val timings = ConcurrentHashMap<String, Timing>()

    fun startTiming(
        placementId: String,
        instanceGuid: String,
        jwtToken: String,
        pageIdentifier: String?,
        viewableParentNodeIds: List<String>,
        viewableNodeIds: List<String>,
        impressionOnly: Boolean,
    ) {
        timings[instanceGuid] = Timing(placementId, jwtToken, pageIdentifier.orEmpty(), impressionOnly, System.currentTimeMillis())
    }

    /** Sends the elapsed milliseconds of the timing started for [instanceGuid]; none started sends nothing. */
    suspend fun closeTiming(instanceGuid: String, isExternal: Boolean) {
        val timing = timings.remove(instanceGuid) ?: return
        eventRepository.sendEvent(
            eventType = TIME_ON_SITE,
            parentGuid = timing.placementId,
            instanceGuid = instanceGuid,
            jwtToken = timing.jwtToken,
            pageIdentifier = timing.pageIdentifier,
            metadata = listOf(
                Attribute("timeOnSite", (System.currentTimeMillis() - timing.start).toString()),
                Attribute("source", if (isExternal || timing.impressionOnly) "external" else "internal"),
            ),
        )
    }

    private companion object {
        const val TIME_ON_SITE = 11
    }
}
