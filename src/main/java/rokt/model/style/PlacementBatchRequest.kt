/*
 * Extends PlacementInfo's session, token, optional layout name and context with a mutable
 * ArrayList of integer items.
 */
package rokt.model.style

import com.raltetia.core.model.placement.PlacementContext

class PlacementBatchRequest(
    sessionId: String,
    token: String,
    layoutName: String?,
    context: PlacementContext?,
    val items: ArrayList<Int>
) : PlacementInfo(sessionId, token, layoutName, context)
