/*
 * Builds a placement request from caller attributes, fetches an experience, maps it into a result
 * and emits it. Privacy and pageinit keys are taken out of the attributes first: the privacy keys
 * become a consent object, pageinit goes to the timings store, and colormode is added if it is
 * absent. A session that has not yet expired gives its pending id to the request. The response
 * header chooses between mapping placements and mapping plugins with their layout trees. A
 * non-null result becomes the session's pending id, and the result, null or not, is stored on the
 * repository and then emitted.
 */
package app.events

import app.layout2.PlacementMapper
import app.layout2.mapElement
import plugin.model.PluginModel
import app.request.PlacementRequest
import app.request.PrivacyConsent
import com.raltetia.core.model.placement.Creative
import com.raltetia.core.model.placement.CreativeIcon
import com.raltetia.core.model.placement.CreativeImage
import com.raltetia.core.model.placement.CreativeLayout
import com.raltetia.core.model.placement.CreativeLink
import com.raltetia.core.model.placement.LayoutVariantModel
import com.raltetia.core.model.placement.Offer
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.core.model.placement.Placement
import com.raltetia.core.model.placement.PlacementContext
import com.raltetia.core.model.placement.PlacementLayoutCode
import com.raltetia.core.model.placement.Slot
import com.raltetia.core.model.placement.SlotLayout
import rokt.model.style.PlacementInfo
import rokt.model.style.PlacementBatchRequest
import rokt.model.style.PlacementBatchResponse
import rokt.model.style.RootModel

internal suspend fun kotlinx.coroutines.flow.FlowCollector<PlacementInfo?>.PlacementsFlow(
    attributes: Map<String, String>?,
  repository: PlacementRepository,
  identifier: String,
  colorMode: String,
) {
  // Consent is only sent when at least one of the privacy keys is present
  val privacyConsent = attributes?.let { map ->
    if (listOf("noFunctional", "noTargeting", "doNotShareOrSell", "gpcEnabled").intersect(map.keys).isNotEmpty()) {
      // Each value is parsed strictly, so only "true" or "false" in that exact case becomes a
      // boolean; any other text, or an absent key, leaves that field null, e.g.
      // {"noTargeting":"true","gpcEnabled":"yes"} gives noTargeting true and the other three null.
      PrivacyConsent(
        map["noFunctional"]?.toBooleanStrictOrNull(),
        map["noTargeting"]?.toBooleanStrictOrNull(),
        map["doNotShareOrSell"]?.toBooleanStrictOrNull(),
        map["gpcEnabled"]?.toBooleanStrictOrNull(),
      )
    } else {
      null
    }
  }

  // A pageinit value that is not a valid Long, e.g. "12.5", is skipped; the cast requires the
  // timings repository to be a TimingData and throws ClassCastException otherwise.
  attributes?.get("pageinit")?.toLongOrNull()?.let { pageInit ->
    (repository.timingsRepository as TimingData).setPageInitTime(pageInit)
  }

  val settingsSource = repository.datasource
  val settingsMapper = repository.domainMapper

  // Privacy and pageinit keys are dropped so they travel only as consent and timing, not as plain
  // attributes; null attributes become an empty map.
  val cleanedAttributes = attributes
    ?.filter { it.key !in listOf("noFunctional", "noTargeting", "doNotShareOrSell", "gpcEnabled", "pageinit") }
    ?: emptyMap()

  // A colormode supplied by the caller wins, and the colorMode argument is only a fallback, e.g.
  // attributes {"colormode":"dark"} stay dark whatever colorMode is.
  val attributesWithMode =
    if (!cleanedAttributes.containsKey("colormode")) {
      cleanedAttributes + ("colormode" to colorMode)
    } else {
      cleanedAttributes
    }

  // The request carries the identifier, the filtered attributes with colormode, and the consent or
  // null.
  val placementRequest = PlacementRequest(identifier, attributesWithMode, privacyConsent)
  val sessionTimer = repository.sessionStore
  // The previous id is sent only before expiresAt; in that case resetExpiry runs before pendingId
  // is read, and after expiry no id is sent.
  val previousId = if (System.currentTimeMillis() < sessionTimer.expiresAt) {
    sessionTimer.let { timer ->
      timer.resetExpiry()
      timer.pendingId
    }
  } else {
    null
  }

  val response = settingsSource.getExperience(
    placementRequest,
    previousId,
  )
  // Only the exact header value "placements" selects the placements mapping; any other value goes
  // to the plugin mapping.
  val hasPlacements = response.experienceTypeHeader == "placements"
  // Both branches copy the same context fields, and a null page leaves the page id null.
  val context = response.placementContext
  val page = response.page

  val outcome =
    if (hasPlacements) {
        // A placements response with no placements list gives a null outcome, which clears the
        // stored result below.
        response.placements?.let { placements ->
            PlacementBatchResponse(
                response.sessionId,
                response.responseToken,
                page?.pageId,
                PlacementContext(
                    context.roktTagId,
                    context.pageInstanceGuid,
                    context.token
                ),
                placements.map { placement ->
                  Placement(
                    placement.id,
                    placement.targetElementSelector,
                    placement.offerLayoutCode,
                    placement.layoutCode?.let { code ->
                      when (code.ordinal) {
                        // Layout codes are matched by ordinal position, so the order of the source
                        // enum's constants decides the layout, and any ordinal above 3 throws.
                        0 -> PlacementLayoutCode.LightBoxLayout
                        1 -> PlacementLayoutCode.EmbeddedLayout
                        2 -> PlacementLayoutCode.OverlayLayout
                        3 -> PlacementLayoutCode.BottomSheetLayout
                        else -> throw NoWhenBranchMatchedException()
                      }
                    },
                    placement.instanceGuid,
                    placement.token,
                    placement.placementConfigurables,
                    placement.slots.map { slot ->
                      Slot(
                        slot.instanceGuid,
                        slot.token,
                        slot.offer?.let { bundle ->
                          val creative = bundle.creative
                          // A slot without an offer keeps a null offer; each response option is
                          // converted through toResponseOption.
                          Offer(
                            bundle.campaignId,
                            Creative(
                              creative.referralCreativeId,
                              creative.instanceGuid,
                              creative.token,
                              creative.responseOptions.map { option ->
                                PlacementMapper.toResponseOption(
                                  option
                                )
                              },
                              creative.copy
                            )
                          )
                        }
                      )
                    }
                  )
                }
            )
        }
      }
      else {
        // A non-placements response with no plugins list likewise gives a null outcome.
        response.plugins?.let { plugins ->
            PlacementBatchRequest(
                response.sessionId,
                response.responseToken,
                page?.pageId,
              PlacementContext(
                context.roktTagId,
                context.pageInstanceGuid,
                context.token
              ),
                plugins.map { entry ->
                  val plugin = entry.plugin
                  val pluginSetup = plugin.config
                  val schema = pluginSetup.outerLayoutSchema
                  val settings = schema.breakpoints
                  val root = schema.layout
                  // Breakpoint values go through Float and are then truncated toward zero, e.g.
                  // 767.9 becomes 767.
                  val floatSettings = settings.mapValues { it.value.toFloat().toInt() }
                  // The root layout is mapped with no offer layout, unlike slot variants, which
                  // receive their slot's offer layout.
                  val rootLayout = mapElement(root, floatSettings, null, null, settingsMapper.bindingContext, 2)
                  val settingsJson = schema.settings
                  // A missing settings object or a missing closeOnComplete means the layout closes
                  // on completion.
                  val close = settingsJson?.closeOnComplete ?: true
                  val rootModel = RootModel(rootLayout, close)
                  val slotModels = pluginSetup.slots.map { slot ->
                    val slotSettings = settings.mapValues { it.value.toFloat().toInt() }
                    // A slot without an offer gets a null offer layout, and that null is also what
                    // its variant is mapped with.
                    val offerLayout = slot.offer?.let { offer ->
                      val creativeResponse = offer.creative
                      OfferLayout(
                        offer.campaignId,
                        CreativeLayout(
                          creativeResponse.referralCreativeId,
                            creativeResponse.instanceGuid,
                          creativeResponse.token,
                            creativeResponse.responseOptionsMap.mapValues { option ->
                              PlacementMapper.toResponseOption(option.value)
                            },
                            creativeResponse.copy,
                            creativeResponse.images.mapValues { image ->
                              val value = image.value
                              // Each image keeps its light and dark sources, alt text and title
                              // under the same key.
                              CreativeImage(value.light, value.dark, value.alt, value.title)
                            },
                            creativeResponse.links.mapValues { link ->
                              val value = link.value
                              CreativeLink(
                                value.url,
                                value.title
                              )
                            },
                            creativeResponse.icons.mapValues { icon -> CreativeIcon(icon.value.name) }
                        )
                      )
                    }
                    // A slot without a layout variant gets a null variant, and its slot layout
                    // then contributes nothing to the list container below.
                    val variant = slot.layoutVariant?.let { variant ->
                      LayoutVariantModel(
                        variant.layoutVariantId,
                        variant.moduleName,
                        mapElement(
                          variant.layoutVariantSchema,
                          slotSettings,
                            offerLayout,
                            null,
                          settingsMapper.bindingContext,
                          1
                        )
                      )
                    }
                    SlotLayout(slot.instanceGuid, slot.token, offerLayout, variant)
                  }

                  val pluginModel = PluginModel(
                    plugin.id,
                    plugin.name,
                    plugin.targetElementSelector,
                    pluginSetup.instanceGuid,
                    pluginSetup.token,
                    rootModel,
                    slotModels
                  )
                  // Slot variant layouts are appended to the root layout's list container, if any
                  settingsMapper.findListContainer(
                    rootModel.layout
                  )?.let { listState ->
                    listState.items.addAll(
                      slotModels.mapNotNull { slotModel ->
                        slotModel.b()?.a()
                      }
                    )
                  }
                  // Each plugin entry yields one plugin model, in the order of the response's
                  // plugins.
                  pluginModel
                }
            )
        }
      }
  // A non-null result's placementId becomes the pending id, which the next call sends as the
  // previous id while the session has not expired.
  val cachedResult = if (outcome != null) {
    sessionTimer.let { timer ->
      timer.pendingId = outcome.placementId
      timer.resetExpiry()
    }
    outcome
  } else {
    null
  }

  // The stored value is overwritten even with null, so ResultEmitter emits null until a later
  // fetch produces a result.
  repository.cachedResult = cachedResult
  emit(cachedResult)
}
