/*
 * Implements a two-argument callback whose kind chooses one of three jobs: pruning a vendor's bit
 * in a consent vector from its declared purposes and publisher restrictions, building a log event
 * for a batch writer, or composing a screen with an effect and content. The constructor fields are
 * untyped and each kind casts them differently, so callers must place objects exactly where that
 * kind reads them or invoke throws ClassCastException. Every branch returns Unit and works only
 * through side effects.
 */
package app.tcf.consent

import app.consent.ui.EffectHandler
import app.content.ContentBlock
import app.context.SdkContext
import app.events.LogEvents
import app.lambdas.ComposableLambdas
import app.layout.ScreenLayout
import app.logs.LogHandler
import app.runtime.Effects
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.scope.ScreenScope
import app.screenconfig.ScreenConfig
import app.screenconfig.ScreenEntry
import app.screens.ScreenState
import app.storage.BatchWriter
import app.support.ScreenHost
import app.tcf.model.TcfModel
import app.tcf.model.VendorList
import app.tcf.vectors.IdVector
import app.tcf.vectors.RestrictionKind
import app.tcf.vectors.RestrictionVector

/**
 * Kind 0 reads key as the VendorList, owner as the IdVector being pruned, data as the vector name,
 * lookup as the RestrictionVector and state as the TcfModel; the composing kind reads them as
 * screen state, layout, scope, config and entry.
 */
class ConsentCallback(
    val kind: Int,
    val key: Any,
    val owner: Any,
    val data: Any,
    val lookup: Any,
    val state: Any,
) : (Any, Any) -> Any {

    /**
     * Creates a kind 1 callback with its arguments remapped: attributes go to owner, message to
     * data, timestamp to lookup and loggerName to state.
     */
    constructor(
        handler: LogHandler,
        message: String,
        attributes: LinkedHashMap<*, *>,
        timestamp: Long,
        loggerName: String,
    ) : this(1, handler, attributes, message, timestamp, loggerName)

    override fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            // Clears a vendor's bit unless its purposes and restrictions allow it
            0 -> {
                val isSet = p1 as Boolean
                val vendorId = (p2 as Number).toInt()

                // A clear bit is never touched, so this branch can only keep or unset bits already
                // set on entry.
                if (isSet) {
                    val vendors = (key as VendorList).vendors!!
                    val vendor = vendors[vendorId.toString()]
                    val vector = owner as IdVector
                    if (vendor != null) {
                        // A vendor absent from the list, or with a non-blank deletedDate, is unset
                        // by the two trailing else branches.
                        val deletedDate = vendor.h
                        if (deletedDate == null || deletedDate.isBlank()) {
                            val vectorName = data as String
                            val specialPurposes = vendor.d
                            val legIntPurposes = vendor.b
                            val purposes = vendor.a
                            // In the legIntPurposes vector, a vendor with special purposes and no
                            // legitimate-interest purposes keeps its bit whatever its consent
                            // purposes are, without consulting restrictions.
                            if (vectorName == "legIntPurposes" && purposes.isEmpty() && legIntPurposes.isEmpty() &&
                                specialPurposes.isNotEmpty()
                            ) {
                                vector.set(vendorId)
                            } else if (vectorName == "legIntPurposes" && purposes.isNotEmpty() &&
                                legIntPurposes.isEmpty() && specialPurposes.isNotEmpty()
                            ) {
                                vector.set(vendorId)
                            } else {
                                // flexiblePurposes decides whether a restricted purpose may move
                                // to the other legal basis rather than being dropped.
                                val restrictions = (lookup as RestrictionVector).restrictionsFor(vendorId)
                                val flexiblePurposes = vendor.c
                                if (vectorName == "legIntPurposes") {
                                    // Working copies keep the vendor's own lists intact while this
                                    // vendor's restrictions are applied one after another.
                                    var remainingLegInt = legIntPurposes.toMutableList()
                                    var remainingPurposes = purposes.toMutableList()
                                    for (restriction in restrictions) {
                                        val ordinal = restriction.restrictionType.ordinal
                                        // Both working lists drop the restricted purpose.
                                        if (ordinal == 0) {
                                            remainingPurposes =
                                                remainingPurposes.filter { it != restriction.purposeId }.toMutableList()
                                            remainingLegInt =
                                                remainingLegInt.filter { it != restriction.purposeId }.toMutableList()
                                        } else if (ordinal == 1) {
                                            // Ordinal 1 drops the purpose from the
                                            // legitimate-interest list and, when it is flexible,
                                            // appends it to the consent list.
                                            val kept = ArrayList<Int>()
                                            for (purposeId in remainingLegInt) {
                                                if (purposeId != restriction.purposeId) {
                                                    kept.add(purposeId)
                                                } else if (flexiblePurposes.contains(purposeId)) {
                                                    remainingPurposes.add(purposeId)
                                                }
                                            }
                                            remainingLegInt = kept.toMutableList()
                                        } else if (ordinal == 2) {
                                            // Ordinal 2 mirrors that: the purpose leaves the
                                            // consent list and, when flexible, joins the
                                            // legitimate-interest list.
                                            val kept = ArrayList<Int>()
                                            for (purposeId in remainingPurposes) {
                                                if (purposeId != restriction.purposeId) {
                                                    kept.add(purposeId)
                                                } else if (flexiblePurposes.contains(purposeId)) {
                                                    remainingLegInt.add(purposeId)
                                                }
                                            }
                                            remainingPurposes = kept.toMutableList()
                                        }
                                    }
                                    // Restrictions that strip every purpose while special purposes
                                    // remain leave the bit set; an empty legitimate-interest list
                                    // otherwise unsets it.
                                    if (remainingPurposes.isEmpty() && remainingLegInt.isEmpty() &&
                                        specialPurposes.isNotEmpty()
                                    ) {
                                        return Unit
                                    }
                                    if (remainingLegInt.isEmpty()) {
                                        vector.unset(vendorId)
                                        return Unit
                                    }
                                }
                                // The count comes from the original lists, not the restricted
                                // ones; any other vector name gives -1, which skips the zero check
                                // and keeps the bit. Example: purposes [3], legIntPurposes [], no
                                // special purposes, flexible [3] and an ordinal 2 restriction on 3
                                // give remainingLegInt [3], so nothing is unset above, but the
                                // count here is 0.
                                val purposeCount = if (vectorName == "purposes") {
                                    purposes.size
                                } else if (vectorName == "legIntPurposes") {
                                    legIntPurposes.size
                                } else {
                                    -1
                                }
                                // With zero declared purposes for this vector, the bit survives
                                // only in a service-specific model where the vendor has flexible
                                // purposes and some restriction requires this vector's legal
                                // basis.
                                if (purposeCount == 0) {
                                    val serviceSpecific = (state as TcfModel).isServiceSpecific
                                    if (serviceSpecific && flexiblePurposes.isEmpty()) {
                                        vector.unset(vendorId)
                                    } else if (!serviceSpecific) {
                                        vector.unset(vendorId)
                                    } else {
                                        var restricted = false
                                        var i = 0
                                        // The scan stops at the first REQUIRE_CONSENT restriction
                                        // for purposes or REQUIRE_LI restriction for
                                        // legIntPurposes.
                                        while (i < restrictions.size && !restricted) {
                                            val type = restrictions[i].restrictionType
                                            restricted =
                                                type == RestrictionKind.REQUIRE_CONSENT && vectorName == "purposes" ||
                                                    type == RestrictionKind.REQUIRE_LI && vectorName == "legIntPurposes"
                                            i++
                                        }
                                        if (!restricted) {
                                            vector.unset(vendorId)
                                        }
                                    }
                                }
                            }
                        } else {
                            vector.unset(vendorId)
                        }
                    } else {
                        vector.unset(vendorId)
                    }
                }
                return Unit
            }

            // Builds a log event and hands it to the writer
            1 -> {
                val datadogContext = p1 as SdkContext
                val eventBatchWriter = p2 as BatchWriter
                val handler = key as LogHandler
                val logGenerator = handler.logGenerator
                // The thread name is taken when the callback runs, not when it was constructed.
                val threadName = Thread.currentThread().name
                val timestamp = lookup as Long
                // Values captured at construction join the passed SDK context; the integer,
                // boolean and null arguments are fixed.
                val event = LogEvents.create(
                    logGenerator,
                    2,
                    data as String,
                    owner as LinkedHashMap<*, *>,
                    timestamp,
                    threadName,
                    datadogContext,
                    state as String,
                    true,
                    null,
                    null,
                )
                handler.writer.write(eventBatchWriter, event, 1)
                return Unit
            }

            else -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()

                // When the changed mask reports unchanged inputs and the composer permits
                // skipping, the group is skipped so neither effect nor content re-runs.
                if ((changed and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    composer.skipGroup()
                } else {
                    val screenState = key as ScreenState
                    val screenConfig = lookup as ScreenConfig
                    val screenScope = data as ScreenScope
                    // The effect is keyed on screenState and gets the scope, state and config.
                    Effects.keyedEffect(screenState, EffectHandler(screenScope, screenState, screenConfig, 24), composer)
                    val screenEntry = state as ScreenEntry
                    // The content is built from the entry and state, wrapped by rememberLambda,
                    // then rendered with the same screenState and the layout from owner.
                    val content = ComposableLambdas.rememberLambda(
                        -497631156,
                        composer,
                        ContentBlock(11, screenEntry, screenState),
                    )
                    ScreenHost.render(screenState, owner as ScreenLayout, content, composer, 456)
                }
                return Unit
            }
        }
    }
}
