package rokt.model.style

import com.raltetia.core.model.placement.PlacementContext
import de.LayoutRepository

/**
 * The placement a screen's events go under, from the layout execute keeps: its session (as
 * [PlacementBatchResponse] passes it), the plug-in's token as its name, and the location the
 * screen asked for as its page.
 */
fun PlacementInfo(data: LayoutRepository.SavedLayout, location: String): PlacementInfo =
    object : PlacementInfo(data.sessionId, data.plugin.token, data.plugin.id, PlacementContext("", location, data.plugin.token)) {}
