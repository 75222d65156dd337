/*
 * Works out which consent regulation variant applies, records implicit service consents for it,
 * and decides whether the first consent layer must be shown. initializeVariant stores the variant
 * in a mutable field, then calls updateConsents. updateConsents, shouldSkipPrompt's callers and
 * determineLayerToShow all read that field, so the variant must be set first: updateConsents fails
 * on `!!` and determineLayerToShow throws when it is missing. Consents are changed in place on the
 * service objects held by settingsLegacy and then saved through dataFacade, so the in-memory
 * settings and storage stay in step.
 */
package consent3

import acm.AdditionalConsentModeService
import ccpa.CcpaInstance
import ccpa.CcpaStrategy
import cmp.CmpLayer
import cmp.RegulationVariant
import com.usercentrics.ccpa.CCPAData
import com.usercentrics.sdk.v2.consent.data.DataTransferObject
import events.EventDispatcher
import facade.ControllerService
import legacy.SettingsLegacy
import location.ConsentFeatures
import logging.Logger2
import mapping.toStorageVendor
import model.ConsentData
import model.LegalBasis
import model.ServiceConsent
import model.SettingsHolderData
import model.SettingsState
import orchestrator.ConsentRepository
import settings.CcpaRegionMode
import storage.DeviceStorage
import storage.DeviceStorageImpl
import app.core3.CacheStore
import strategy.ExtraHolder
import tcf.TcfImpl
import tcf.TcfService
import time.DateTimeUtils
import util.mergeServices
import util.withFramework
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Several collaborators are cast to concrete types (TcfImpl, DeviceStorageImpl, CcpaInstance,
 * EventDispatcher) where they are used, so injecting any other implementation fails at that point
 * with ClassCastException.
 */
class ConsentManager(
    val dataFacade: ControllerService,
    val deviceStorage: DeviceStorage,
    val settingsLegacy: SettingsLegacy,
    val locationService: ConsentFeatures,
    val tcf: TcfService,
    val ccpaStrategy: CcpaStrategy,
    val tcfStrategy: CacheStore,
    val gdprStrategy: ExtraHolder,
    val settingsOrchestrator: ConsentRepository,
    val additionalConsentModeService: AdditionalConsentModeService,
    val logger: Logger2,
) : ConsentApi {

    /**
     * Null until initializeVariant runs, and overwritten by each later call; the skip-prompt and
     * layer decisions branch on it.
     */
    var variant: RegulationVariant? = null

    /**
     * Accepts all given services implicitly and logs the cause for the current variant.
     */
    fun acceptAllImplicitly(controllerId: String, services: List<ConsentData>) {
        // Each consent is replaced with a new ServiceConsent that keeps the existing history and
        // sets the flag to true; the objects in the passed list are changed in place before they
        // are saved.
        for (s in services) {
            s.consent = ServiceConsent(s.consent.history, true)
        }

        // Saved with NON_EU_REGION and IMPLICIT whatever the current variant is, including when
        // called for new services in the update path.
        dataFacade.saveConsents(controllerId, services, LegalBasis.NON_EU_REGION, SettingsState.IMPLICIT)

        val legacy = settingsLegacy
        // The consent string is refreshed only for TCF settings, and additional consent mode
        // accepts everything only when it is also enabled.
        if (legacy.settings.isTcfEnabled) {
            (tcf as TcfImpl).updateConsentString("")
            if (legacy.isAdditionalConsentModeEnabled()) {
                additionalConsentModeService.acceptAll()
            }
        }

        val framework = legacy.settings.framework
        // The message is picked by variant; an unset variant logs an empty message, and the CCPA
        // text is passed through withFramework so the placeholder follows the configured
        // framework.
        val cause = when (variant) {
            RegulationVariant.TCF -> {
                "TCF | Accept all non-IAB services implicitly cause: The 'Apply GDPR only to EU users' option is enabled and it is the first initialization"
            }
            RegulationVariant.CCPA -> {
                withFramework("##us_framework## | Accept all implicitly cause: It is the first initialization", framework)
            }
            RegulationVariant.DEFAULT -> {
                "GDPR | Accept all implicitly cause: It is the first initialization, the 'Display CMP only to EU users' option is enabled and the user is not in EU"
            }
            null -> ""
        }

        logger.debug(cause, null)
    }

    /**
     * Resolves the regulation variant from the settings and the user's location,
     * then updates the consents.
     */
    fun initializeVariant(controllerId: String, userHasNotOptedOutOfSale: Boolean) {
        val settings = settingsLegacy.settings
        val location = locationService.location
        val ccpa = settings.ccpa
        // Treated as false when the settings have no ccpa block.
        val ccpaEnabled = ccpa?.h ?: false

        // Branch order matters: the CCPA branch is tried first, so when ccpa.h is true or a
        // framework is set, TCF is never chosen even if isTcfEnabled is true. Example: framework
        // set with region mode ALL gives CCPA.
        val variant = when {
            ccpaEnabled || settings.framework != null -> {
                // Falls back to DEFAULT_CCPA_REGION when ccpa is null (possible here when only
                // framework is set) or when its i is null.
                val regionMode = ccpa?.i ?: DEFAULT_CCPA_REGION
                when (regionMode) {
                    CcpaRegionMode.US_CA_ONLY -> {
                        if (location.b()) {
                            RegulationVariant.CCPA
                        } else {
                            RegulationVariant.DEFAULT
                        }
                    }
                    CcpaRegionMode.US -> {
                        // Exact, case-sensitive comparison of location.a with "US"; any other
                        // value leads to DEFAULT.
                        if (location.a == "US") {
                            RegulationVariant.CCPA
                        } else {
                            RegulationVariant.DEFAULT
                        }
                    }
                    CcpaRegionMode.ALL -> RegulationVariant.CCPA
                }
            }
            settings.isTcfEnabled -> { RegulationVariant.TCF }
            else -> RegulationVariant.DEFAULT
        }

        // The field must be set before updateConsents, which reads it through shouldSkipPrompt.
        this.variant = variant
        updateConsents(controllerId, userHasNotOptedOutOfSale)
    }

    /**
     * Updates the active consents for the current variant.
     */
    fun updateConsents(controllerId: String, userHasNotOptedOutOfSale: Boolean) {
        val legacy = settingsLegacy
        val settings = legacy.settings
        val location = locationService.location
        val query = dataFacade

        // Two paths: true writes initial consents for every configured service and returns; false
        // applies the pending services update below.
        if (userHasNotOptedOutOfSale) {
            // location.c() is passed as the isInEu argument.
            if (shouldSkipPrompt(variant!!, settings, location.c())) {
                acceptAllImplicitly(controllerId, legacy.settings.services)
            } else {
                val services = legacy.settings.services
                for (s in services) {
                    // Essential services are always accepted, the others only by their default status
                    val serviceHasAccepted = if (!s.isEssential) {
                        val defaultStatus = s.defaultStatus
                        defaultStatus != null && defaultStatus
                    } else {
                        true
                    }
                    s.consent = ServiceConsent(s.consent.history, serviceHasAccepted)
                }
                // Saved as INITIAL_PAGE_LOAD, unlike the implicit accept-all path, which uses
                // NON_EU_REGION.
                query.saveConsents(controllerId, services, LegalBasis.INITIAL_PAGE_LOAD, SettingsState.IMPLICIT)

                if (legacy.settings.isTcfEnabled) {
                    (tcf as TcfImpl).updateConsentString("")
                    if (legacy.isAdditionalConsentModeEnabled()) {
                        val acm = additionalConsentModeService
                        // Accepted ids are cleared only while the service is uninitialized, so ids
                        // that were already set are kept.
                        if (acm.isUninitialized()) {
                            acm.setAcceptedIds(emptyList())
                        }
                    }
                }
            }

            val ccpa = settings.ccpa
            // Runs after either branch above. When ccpa.h is true but the variant is not CCPA, the
            // stored CCPA timestamp is written as "0" and the CCPA data is set to fixed values.
            if (ccpa != null && ccpa.h && variant != RegulationVariant.CCPA) {
                val ccpaInstance = ccpaStrategy.ccpaInstance as CcpaInstance
                val ccpaStorage = ccpaInstance.deviceStorage as DeviceStorageImpl
                ccpaStorage.keyValueStorage.putString("ccpa_timestamp_millis", 0L.toString())
                val data = CCPAData(1, null, null, null)
                ccpaInstance.ccpaApi.setData(data)
            }
            // Returning here keeps the update path below from running as well.
            return
        }

        // Computed once and used twice: it keeps new services out of INITIAL_PAGE_LOAD consents
        // and sends them to acceptAllImplicitly at the end.
        val skipPrompt = shouldSkipPrompt(variant!!, settings, location.c())
        val usercentricsSettings = query.settingsService.current?.data
        // Without current settings data nothing is updated, saved or dispatched, and update stays
        // null.
        val update = if (usercentricsSettings == null) {
            null
        } else {
            val update = query.servicesUpdate()
            val changedEssentials = update.changedEssentials
            val hasEssentialChanges = changedEssentials.isNotEmpty()
            val services = update.services
            val updateSettings = update.settings
            var updatedServices = services

            // Essential changes are applied first; new services are then applied on that result,
            // so updatedServices holds both sets of changes.
            if (hasEssentialChanges) {
                updatedServices = query.updateServices(
                    controllerId,
                    services,
                    DataTransferObject.Companion.a(
                        usercentricsSettings,
                        updateSettings.controllerId,
                        changedEssentials,
                        LegalBasis.ESSENTIAL_CHANGE,
                        SettingsState.IMPLICIT,
                        null,
                    ),
                )
            }

            val newServices = update.newServices
            // New services get INITIAL_PAGE_LOAD consents only when the prompt is not skipped;
            // otherwise they are accepted implicitly after saving.
            if (newServices.isNotEmpty() && !skipPrompt) {
                updatedServices = query.updateServices(
                    controllerId,
                    updatedServices,
                    DataTransferObject.Companion.a(
                        usercentricsSettings,
                        updateSettings.controllerId,
                        newServices,
                        LegalBasis.INITIAL_PAGE_LOAD,
                        SettingsState.IMPLICIT,
                        null,
                    ),
                )
            }

            // The facade's current services are merged with the updated ones. The in-memory
            // settings are replaced before being persisted, so later reads see the merged list.
            val facadeSettings = query.settingsLegacy
            val mergedSettings = updateSettings.copy(
                services = mergeServices(facadeSettings.settings.services, updatedServices)
            )
            facadeSettings.settings = mergedSettings
            (query.deviceStorage as DeviceStorageImpl).saveSettings(mergedSettings, updatedServices)
            // The event is dispatched only after the merged settings are saved.
            if (hasEssentialChanges) {
                (query.events as EventDispatcher).dispatch(LegalBasis.ESSENTIAL_CHANGE)
            }
            update
        }

        val newServices = update?.newServices
        // When the prompt is skipped, new services end up accepted and saved with NON_EU_REGION.
        if (newServices != null && newServices.isNotEmpty() && skipPrompt) {
            acceptAllImplicitly(controllerId, newServices)
        }
    }

    /**
     * Determines the CMP layer to display for the current `RegulationVariant`, if any.
     *
     * @return The `CmpLayer` to be shown, or `CmpLayer.NONE` if nothing should be shown.
     *
     * @throws IllegalStateException If `variant` is missing.
     */
    fun determineLayerToShow(): CmpLayer {
        // Checked before the variant, so skipConsent returns NONE even when no variant has been
        // set.
        if (settingsOrchestrator.skipConsent) return CmpLayer.NONE

        val variant = variant ?: throw IllegalStateException("No variant value")
        // Lazy, so the location is read only if the DEFAULT branch needs it.
        val locationServiceValue = lazy {
            locationService.location
        }
        val settings = settingsLegacy.settings
        // Scaled by 1000 so it can be compared with millisecond timestamps. Example: 1000 becomes
        // 1,000,000.
        val resurfaceAfterMs = settings.manualResurfaceTimestamp?.let { it.toLong() * 1000 }
        val storage = deviceStorage as DeviceStorageImpl
        val originalTimestamp = storage.lastInteractionTimestamp()
        // A missing key gives false; toBoolean is true only for "true", ignoring case.
        val userActionRequired =
            storage.keyValueStorage.getString("user_action_required", null)?.toBoolean() ?: false

        // Counts as a version change only when there is a stored last interaction and the flag is
        // set.
        val isVersionChanged = originalTimestamp != null && userActionRequired
        // True only when the current time is past the resurface moment and the last interaction
        // came before it. Example: resurface at 1,000,000 ms, last interaction at 900,000 and now
        // 1,200,000 gives true; a last interaction at 1,100,000 gives false. A missing interaction
        // counts as 0, so it is true once the moment has passed.
        val manualResurface = if (resurfaceAfterMs != null) {
            val lastTimestamp = storage.lastInteractionTimestamp() ?: 0L
            val hasExpired = DateTimeUtils().timestampInMillis() > resurfaceAfterMs
            val isUpdated = lastTimestamp < resurfaceAfterMs
            hasExpired && isUpdated
        } else
            false

        // This storage's last interaction decides whether the user has consented yet, in both the
        // DEFAULT and TCF branches.
        val gdprStorage = gdprStrategy.deviceStorage as DeviceStorageImpl

        when (variant) {
            RegulationVariant.DEFAULT -> {
                // Read only in this branch, which triggers the lazy location lookup.
                val isInEu = locationServiceValue.value.c()
                val gdpr = settings.gdpr
                val displayOnlyToEu = gdpr?.displayOnlyToEu ?: false
                val reshowAfterMonths = gdpr?.reshowAfterMonths ?: 0
                val userHasNotConsentedYet = gdprStorage.lastInteractionTimestamp() == null
                val gdprLogger = gdprStrategy.logger

                // Manual resurface
                if (manualResurface) return CmpLayer.FIRST_LAYER.also {
                    // Manual resurface is checked before the EU-only rule, so it shows the layer
                    // even to users outside the EU.
                    gdprLogger.debug("SHOW_CMP cause: The 'Manual Resurface option' on Admin Interface was triggered", null)
                }

                // The CMP is only displayed to EU users and the user is not in the EU
                if (displayOnlyToEu && !isInEu) return CmpLayer.NONE

                // User has not yet provided consent
                if (userHasNotConsentedYet) return CmpLayer.FIRST_LAYER.also {
                    gdprLogger.debug("SHOW_CMP cause: [GDPR] This user has not yet provided consent", null)
                }

                // Reshow CMP every x months
                val timestamp = gdprStorage.lastInteractionTimestamp()
                // A value of 0 turns reshowing off. Otherwise calendar months are added to the
                // last interaction; with 6, the layer shows once now is later than that time plus
                // six months.
                if (reshowAfterMonths != 0 && timestamp != null) {
                    val syncedExpiration = DateTimeUtils(timestamp)
                        .add(Calendar.MONTH, reshowAfterMonths)
                    if (DateTimeUtils().timestampInMillis() > syncedExpiration.timestampInMillis()) {
                        return CmpLayer.FIRST_LAYER.also {
                            gdprLogger.debug(
                                "SHOW_CMP cause: [GDPR] The 'Reshow GDPR CMP' option is enabled and the configured time has passed",
                                null
                            )
                        }
                    }
                }

                // Settings version has changed
                if (isVersionChanged) return CmpLayer.FIRST_LAYER.also {
                    // Checked last in this branch, so any earlier cause wins and logs its own
                    // message.
                    gdprLogger.debug("SHOW_CMP cause: Settings version has changed", null)
                }

                return CmpLayer.NONE
            }
            RegulationVariant.TCF -> {
                val tcfImpl = tcf as TcfImpl

                // tcfSettings() must not be null here, or `!!` throws. The vendor scan runs only
                // when X is true, because `&&` short-circuits.
                val legalBasisSettings = tcfImpl.tcfSettings()!!
                val shouldResurfaceAfterChangesInLegalBasis: Boolean = legalBasisSettings.X &&
                        tcfImpl.vendors().any { vendor ->
                            val storedVendor = tcfImpl.storedVendors[vendor.d]
                            // A current vendor whose key d is missing from storedVendors counts as
                            // a change.
                            if (storedVendor == null) {
                                true
                            } else {
                                val currentVendor = vendor.toStorageVendor()
                                // A change also counts when any of the stored a, b or c sets lacks
                                // an entry of the current vendor's matching set; extra stored
                                // entries do not count.
                                !(storedVendor.a.containsAll(currentVendor.a) &&
                                        storedVendor.b.containsAll(currentVendor.b) &&
                                        storedVendor.c.containsAll(currentVendor.c))
                            }
                        }

                val newVendorSettings = tcfImpl.tcfSettings()!!
                // Runs only when Y is true, and is true if any current vendor key d is not among
                // the stored keys.
                val shouldResurfaceAfterNewVendorDeclaredOnGVL: Boolean = newVendorSettings.Y &&
                        tcfImpl.vendors()
                            .map { it.d }
                            .any { !tcfImpl.storedVendors.keys.contains(it) }

                val userHasNotConsentedYet: Boolean = gdprStorage.lastInteractionTimestamp() == null

                val resurfaceSettings = tcfImpl.tcfSettings()!!
                if (resurfaceSettings.W) {
                    (tcfImpl.deviceStorage as DeviceStorageImpl).lastInteractionTimestamp()
                }

                val timeSettings = tcfImpl.tcfSettings()!!
                tcfImpl.tcfData!!

                // Compare the selected ATPs with the ones in the AC string
                var shouldResurfaceAfterATPs = false
                val atpSettings = tcfImpl.tcfSettings()
                // Runs when h0 is null or true; only an explicit false skips the comparison.
                if (atpSettings?.h0 != false) {
                    val selectedAtpIds = tcfImpl.tcfSettings()?.g0?.sorted() ?: emptyList()
                    val acString = tcfImpl.additionalConsentModeService.acString
                    // A null AC string becomes an empty list. The string is split on the listed
                    // delimiters, and pieces that do not parse as integers are dropped.
                    val acIds = (acString ?: "")
                        .split("2~", "dv.", ".", "~")
                        .mapNotNull { it.toIntOrNull() }
                    // Both sides are sorted, so order does not matter. Example: selected [7, 3]
                    // becomes [3, 7], and AC pieces parsing to 3 and 7 match, so there is no
                    // resurface.
                    shouldResurfaceAfterATPs = selectedAtpIds != acIds.sorted()
                }

                val tcfLogger = tcfStrategy.logger

                // Manual resurface
                if (manualResurface) return CmpLayer.FIRST_LAYER.also {
                    tcfLogger.debug("SHOW_CMP cause: The 'Manual Resurface option' on Admin Interface was triggered", null)
                }

                // Settings version has changed
                if (isVersionChanged) return CmpLayer.FIRST_LAYER.also {
                    tcfLogger.debug("SHOW_CMP cause: Settings version has changed", null)
                }

                // This user has not yet provided consent (not even on GDPR services)
                if (userHasNotConsentedYet) return CmpLayer.FIRST_LAYER.also {
                    tcfLogger.debug(
                        "SHOW_CMP cause: [TCF] This user has not yet provided consent (not even on GDPR services)",
                        null
                    )
                }

                // The 'Resurface UI' option is enabled and selected vendors include undisclosed or changes in their declared Legal Basis
                if (shouldResurfaceAfterChangesInLegalBasis) return CmpLayer.FIRST_LAYER.also {
                    tcfLogger.debug(
                        "SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled and selected vendors include undisclosed or changes in their declared Legal Basis",
                        null
                    )
                }

                // The 'Resurface UI' option is enabled and a new vendor was added from the GVL
                if (shouldResurfaceAfterNewVendorDeclaredOnGVL) return CmpLayer.FIRST_LAYER.also {
                    tcfLogger.debug(
                        "SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled and a new vendor was added from the GVL",
                        null
                    )
                }

                // The 'Resurface UI' option is enabled and configured time has passed
                val timestamp = (tcfStrategy.deviceStorage as DeviceStorageImpl).lastInteractionTimestamp()
                // Uses the tcfStrategy storage timestamp and the W value read earlier; nothing
                // happens without a stored interaction.
                if (timeSettings.W && timestamp != null) {
                    val consentDate = DateTimeUtils(timestamp)
                    val elapsed = DateTimeUtils().timestampInMillis() - consentDate.timestampInMillis()
                    // The conversion truncates to whole days, so 389.9 days counts as 389 and does
                    // not show the layer.
                    if (TimeUnit.DAYS.convert(elapsed, TimeUnit.MILLISECONDS).toInt() >= 390) {
                        return CmpLayer.FIRST_LAYER.also {
                            tcfLogger.debug(
                                "SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled configured time has passed",
                                null
                            )
                        }
                    }
                }

                // ATP list has changed
                if (shouldResurfaceAfterATPs) return CmpLayer.FIRST_LAYER.also {
                    tcfLogger.debug(
                        "SHOW_CMP cause: [TCF] The 'Resurface ATP list' option is enabled and Ad Technology Providers changed",
                        null
                    )
                }

                return CmpLayer.NONE
            }
            RegulationVariant.CCPA -> {
                // Read before the checks below, although only its c value is used.
                val data = (ccpaStrategy.ccpaInstance as CcpaInstance).getData()
                val ccpaTimestamp = (ccpaStrategy.deviceStorage as DeviceStorageImpl).ccpaTimestamp()
                // No stored CCPA timestamp counts as the first visit.
                val isFirstTime = ccpaTimestamp == null
                val ccpa = settings.ccpa
                val showOnFirstVisit = ccpa?.j_2 ?: false
                val ccpaLogger = ccpaStrategy.logger

                // Manual resurface
                if (manualResurface) return CmpLayer.FIRST_LAYER.also {
                    ccpaLogger.debug("SHOW_CMP cause: The 'Manual Resurface option' on Admin Interface was triggered", null)
                }

                // Settings version has changed
                if (isVersionChanged) return CmpLayer.FIRST_LAYER.also {
                    ccpaLogger.debug("SHOW_CMP cause: Settings version has changed", null)
                }

                // Only an explicit false returns NONE; a null c falls through. Manual resurface
                // and version change are checked before this and still show the layer.
                if (data.c == false) return CmpLayer.NONE

                val framework = settings.framework

                // The 'Show CMP on first time visit' option is enabled and it is the first initialization
                if (isFirstTime && showOnFirstVisit) {
                    return CmpLayer.FIRST_LAYER.also {
                        ccpaLogger.debug(
                            withFramework(
                                "SHOW_CMP cause: [##us_framework##] The 'Show CMP on first time visit' option is enabled and it is the first initialization",
                                framework
                            ),
                            null
                        )
                    }
                }

                // The 'Reshow ##us_framework## CMP' configured time has passed
                val reshowAfterDays = ccpa?.k
                // Needs both a k value and a stored CCPA timestamp.
                if (reshowAfterDays != null && ccpaTimestamp != null) {
                    val consentDate = DateTimeUtils(ccpaTimestamp)
                    // Strictly greater: with k = 30, a day difference of 31 shows the layer and 30
                    // does not.
                    if (DateTimeUtils().day - consentDate.day > reshowAfterDays) {
                        return CmpLayer.FIRST_LAYER.also {
                            ccpaLogger.debug(
                                withFramework(
                                    "SHOW_CMP cause: [##us_framework##] The 'Reshow ##us_framework## CMP' configured time has passed",
                                    framework
                                ),
                                null
                            )
                        }
                    }
                }

                return CmpLayer.NONE
            }
        }
    }

    /**
     * Whether all services should be accepted implicitly instead of prompting the user.
     */
    fun shouldSkipPrompt(
        variant: RegulationVariant,
        settings: SettingsHolderData,
        isInEu: Boolean,
    ): Boolean {
        // skipConsent makes every variant skip the prompt.
        return if (settingsOrchestrator.skipConsent) {
            true
        } else {
            when (variant) {
                // A missing gdpr block or displayOnlyToEu counts as false, so the prompt is
                // skipped only for an explicit true outside the EU.
                RegulationVariant.DEFAULT -> settings.gdpr?.displayOnlyToEu == true &&
                        !isInEu
                RegulationVariant.TCF -> !(tcf as TcfImpl).needsPrompt()
                // Always true, so under CCPA updateConsents always accepts implicitly instead of
                // using default statuses.
                RegulationVariant.CCPA -> true
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_CCPA_REGION = CcpaRegionMode.US_CA_ONLY
    }
}
