/*
 * Fetches a placement's experience and turns its first plug-in's layout into the layout model and
 * UI model that a screen renders. getLayoutForPlacement posts the page, attributes and colour mode
 * and decodes the answer. getLayout and saveLayout both hand a parsed layout to mapped, which maps
 * the main layout and each slot's variant with one shared binding and adds the slot layouts to the
 * first list container. saveLayout and getSavedLayout share one stored result, so a layout must be
 * saved before it is read.
 */
package de

import app.layout2.PlacementBinding
import app.layout2.mapElement
import app.layout2.toUiModel
import com.raltetia.core.model.placement.Action
import com.raltetia.core.model.placement.CreativeIcon
import com.raltetia.core.model.placement.CreativeImage
import com.raltetia.core.model.placement.CreativeLayout
import com.raltetia.core.model.placement.CreativeLink
import com.raltetia.core.model.placement.LayoutVariantModel
import com.raltetia.core.model.placement.Offer
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.core.model.placement.SignalType
import com.raltetia.core.model.placement.Slot
import com.raltetia.core.model.placement.SlotLayout
import com.raltetia.roktsdk.internal.api.RoktAPI
import experience.ExperienceResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import network.model.NetworkCreativeLayout
import plugin.model.PluginModel
import rokt.model.style.ColumnModel
import rokt.model.style.ElementBlock
import rokt.model.style.LayoutState
import rokt.model.style.ListLayoutState
import rokt.model.style.ParseResult
import rokt.model.style.RowModel
import rokt.model.style.WhenModel
import schema.parseLayoutSchema
import style.ExtraHolder

class LayoutRepository(private val api: RoktAPI, private val ioDispatcher: CoroutineDispatcher) {
    /** The placement that execute last handed to a screen, with its mapped layout and UI model. */
    class SavedLayout(val sessionId: String, val plugin: PluginModel)

    /**
     * Holds only the latest result; each saveLayout call replaces it.
     */
    private var savedLayout: SavedLayout? = null

    /** Maps a plug-in's decoded layout into the layout model and the UI model and keeps it for its screen. */
    fun saveLayout(sessionId: String, plugin: PluginModel, layout: Any) {
        savedLayout = mapped(sessionId, plugin, layout)
    }

    /**
     * savedLayout is read when this function is called, not when the flow is collected, so a later
     * saveLayout leaves a returned flow unchanged, and a call before any save throws a
     * NullPointerException.
     */
    fun getSavedLayout(): Flow<SavedLayout> = flowOf(savedLayout!!)

    /** Requests the placement again and maps its plug-in's layout as execute does; no plug-in fails the flow. */
    fun getLayout(viewName: String, attributes: Map<String, String>?, colorMode: String): Flow<SavedLayout> =
        getLayoutForPlacement(viewName, attributes, colorMode).map { experience ->
            val plugin = experience.plugins.first()
            // A schema that parses to null throws a NullPointerException inside the flow.
            mapped(experience.sessionId, plugin, parseLayoutSchema(plugin.config.layout, true)!!)
        }

    /**
     * Maps the layout and each slot's layout against its offer; the slots' layouts are appended to
     * the layout's list container (a distribution), which shows them, as the plug-in's slots.
     */
    private fun mapped(sessionId: String, plugin: PluginModel, layout: Any): SavedLayout {
        // The same binding serves the main layout and every slot variant mapped below.
        val binding = PlacementBinding()
        val layoutModel = mapElement(layout, emptyMap(), null, null, binding, 1)
        val slots = plugin.config.slots.map { slot ->
            val offer = slot.offer?.let { OfferLayout(it.campaignId, it.creative.toCreativeLayout()) }
            // A slot with no layout variant gets a null variant and adds nothing to the list
            // container.
            val variant = slot.layoutVariant?.let {
                LayoutVariantModel(it.layoutVariantId, it.moduleName, mapElement(it.layoutVariantSchema, emptyMap(), offer, null, binding, 1))
            }
            SlotLayout(slot.instanceGuid, slot.token, offer, variant)
        }
        // The container is found depth first, and an outer list is taken before any list inside
        // it. The append changes layoutModel's own tree, so it must come before toUiModel below
        // for the UI model to include the slots. Layouts are added in slot order, and nothing is
        // added when there is no list container.
        @Suppress("UNCHECKED_CAST")
        (listContainer(layoutModel)?.children as MutableList<LayoutState>?)?.addAll(slots.mapNotNull { it.layoutVariant?.layout })
        // Each slot keeps its guid and token; its offer carries only the creative's guid, token
        // and copy, and is null when the slot has none.
        val offers = slots.map { slot ->
            Slot(slot.instanceGuid, slot.token, slot.offer?.creative?.let { Offer(Offer.CreativeLayout(it.instanceGuid, it.token, it.copy)) })
        }
        return SavedLayout(sessionId, plugin.copy(layoutModel = layoutModel, responsiveUIModel = layoutModel.toUiModel(), slots = offers))
    }

    /** The first list container of a layout, searched depth first. */
    private fun listContainer(state: LayoutState): ListLayoutState? = if (state is ListLayoutState) state else when (state) {
        is ElementBlock -> state.children
        is ExtraHolder -> state.children
        is ColumnModel -> state.children
        is RowModel -> state.children
        is WhenModel -> state.children
        is ParseResult -> state.children
        else -> emptyList()
    }.firstNotNullOfOrNull(::listContainer)

    /**
     * Action and SignalType are mapped by ordinal, so each network enum must list its constants in
     * the model enum's order, with none past its end. A missing short success label becomes an
     * empty string.
     */
    private fun NetworkCreativeLayout.toCreativeLayout() = CreativeLayout(
        referralCreativeId, instanceGuid, token,
        responseOptions.mapValues { (_, option) ->
            ResponseOption(
                option.id, option.action?.let { Action.entries[it.ordinal] }, option.instanceGuid, option.token,
                SignalType.entries[option.signalType.ordinal], option.shortLabel, option.longLabel,
                option.shortSuccessLabel.orEmpty(), option.isPositive, option.url, option.ignoreBranch,
            )
        },
        copy,
        images.mapValues { (_, image) -> CreativeImage(image.light, image.dark, image.alt, image.title) },
        links.mapValues { (_, link) -> CreativeLink(link.url, link.title) },
        icons.mapValues { (_, icon) -> CreativeIcon(icon.name) },
    )

    /**
     * A cold flow: each collection posts once to "v1/experiences" on the I/O dispatcher, and a
     * failed request or decode fails the flow.
     */
    fun getLayoutForPlacement(viewName: String, attributes: Map<String, String>?, colorMode: String): Flow<ExperienceResponse> =
        flow {
            val body = buildJsonObject {
                put("pageIdentifier", viewName)
                // Null attributes give an empty object, and each value is sent as a JSON string,
                // so a "tier" of "2" goes out as "tier":"2".
                put("attributes", kotlinx.serialization.json.JsonObject(attributes.orEmpty().mapValues { JsonPrimitive(it.value) }))
                put("colorMode", colorMode)
            }
            emit(Json { ignoreUnknownKeys = true }.decodeFromString(ExperienceResponse.serializer(), api.post("v1/experiences", body.toString())))
        }.flowOn(ioDispatcher)
}
