/*
 * Converts model objects into placement data types and searches layout trees for list layout
 * states. toEventRequest and toResponseOption copy fields one to one, map enum-like values by
 * index, and throw CodedException for indexes they don't know. resolve returns leaf models
 * directly and hands container-like models to resolveFirst, which calls resolve on each child, so
 * the two methods walk the tree depth first.
 */
package app.layout2

import com.raltetia.core.model.placement.Action
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.core.model.placement.SignalType
import app.error.CodedException
import events.EventRequestModel
import rokt.model.style.CarouselModel
import rokt.model.style.ColumnModel
import layouts.ContainerModel
import rokt.model.style.ContentDescriptor
import layouts.ImageModel
import rokt.model.style.LayoutState
import rokt.model.style.ListLayoutState
import rokt.model.style.ParseResult
import rokt.model.style.RowModel
import layouts.TextModel
import rokt.model.style.WhenModel
import requests.EventPayloadEntry
import requests.EventRequest
import requests.EventTarget
import requests.EventType
import responses.ResponseModel
import util.HashUtils

class PlacementMapper(
    val dataBinding: PlacementBinding
) {
    companion object {
        /**
         * Tries candidates in list order and stops at the first non-null result, so an earlier
         * child's whole subtree is searched before a later sibling; an empty list gives null.
         */
        fun resolveFirst(mapper: PlacementMapper, candidates: List<LayoutState>): ListLayoutState? =
            candidates.firstNotNullOfOrNull(mapper::resolve)

        /**
         * Tags become payload entries and attributes become attribute entries, each keeping key
         * and value; a missing identity leaves target null, and a present one is split into its
         * three parts.
         */
        fun toEventRequest(eventRequestModel: EventRequestModel): EventRequest =
            EventRequest(
                id = eventRequestModel.id,
                type = when (HashUtils.toIndex(eventRequestModel.type)) {
                    0 -> EventType.SignalImpression
                    1 -> EventType.SignalViewed
                    2 -> EventType.SignalInitialize
                    3 -> EventType.SignalLoadStart
                    4 -> EventType.SignalLoadComplete
                    5 -> EventType.SignalGatedResponse
                    6 -> EventType.SignalResponse
                    7 -> EventType.SignalDismissal
                    8 -> EventType.SignalActivation
                    9 -> EventType.CaptureAttributes
                    10 -> EventType.SignalTimeOnSite
                    else -> throw CodedException(false)
                },
                sessionId = eventRequestModel.sessionId,
                name = eventRequestModel.name,
                value = eventRequestModel.value,
                extra = eventRequestModel.extra,
                target = eventRequestModel.identity?.let { EventTarget(it.first, it.second, it.third) },
                payload = eventRequestModel.tags.map { EventPayloadEntry(it.key, it.value) },
                attributes = eventRequestModel.attributes.map { EventPayloadEntry(it.key, it.value) }
            )

        /**
         * Action and signal type are mapped by ordinal. A null action stays null, action ordinals
         * 0 and 1 give Url and CaptureOnly, signal ordinals 0 and 1 give SignalResponse and
         * SignalGatedResponse, and any other ordinal throws CodedException. A null description
         * becomes an empty string.
         */
        fun toResponseOption(response: ResponseModel): ResponseOption =
            ResponseOption(
                response.id,
                when (response.action?.ordinal) {
                    null -> null
                    0 -> Action.Url
                    1 -> Action.CaptureOnly
                    else -> throw CodedException(false)
                },
                response.name,
                response.label,
                when (response.signalType.ordinal) {
                    0 -> SignalType.SignalResponse
                    1 -> SignalType.SignalGatedResponse
                    else -> throw CodedException(false)
                },
                response.value,
                response.group,
                response.description.orEmpty(),
                response.enabled,
                response.tag,
                response.flag
            )
    }

    // Returns the first list layout state found in the given state or its children.
    fun resolve(layoutState: LayoutState): ListLayoutState? = when (layoutState) {
        is TextModel,
        is CarouselModel,
        is ImageModel -> layoutState
        is WhenModel -> resolveFirst(this, layoutState.children)
        is ParseResult -> resolveFirst(this, layoutState.children)
        is ContentDescriptor -> resolveFirst(this, layoutState.children)
        is ContainerModel -> resolveFirst(this, layoutState.children)
        is ColumnModel -> resolveFirst(this, layoutState.children)
        is RowModel -> resolveFirst(this, layoutState.children)
        else -> null
    } as? ListLayoutState
}
