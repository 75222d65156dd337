/*
 * Turns a list of service consents into per-integration results. collectConsentSignals first sends
 * any granular options from the consent context, then each service's consent, to the mediated SDKs
 * and to Adjust. invoke then converts the resulting signals into a MediationResultPayload. The
 * controller's service locator supplies the bulk consent state, the settings and the mediation
 * registry, whose Adjust lookup decides which templates go through Adjust. Signals are logged
 * before they are returned, so log order matches payload order.
 */
package app.consent.mediation

import app.adjust.TemplateLookup
import app.config.ExtendedSettings
import app.logging.Logger
import app.registry.MediationRegistry
import app.settings.SettingsServiceImpl
import app.signals.ConsentContext
import app.signals.ConsentSignal
import app.signals.GranularOptions
import app.signals.IntegrationResult
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.mediation.data.ConsentApplied
import com.usercentrics.sdk.mediation.data.MediationResultPayload
import java.util.Locale

/**
 * Passes the given service consents to the mediated SDKs and reports for every integration
 * whether the consent could be applied.
 *
 * Granular signals from the consent context are applied first, then the consent of every service.
 */
class ApplyMediationConsents(
    private val manager: ConsentController,
    private val consents: ArrayList<UsercentricsServiceConsent>,
    private val context: ConsentContext?
) {
    operator fun invoke(): MediationResultPayload {
        val signals = collectConsentSignals(manager)

        // A null template ID becomes an empty string and a null value becomes false in the
        // reported entry.
        val result = signals.map { signal ->
            ConsentApplied(
                signal.name,
                signal.templateId.orEmpty(),
                signal.value ?: false,
                signal.granted
            )
        }

        return MediationResultPayload(result)
    }

    // Applies the granular signals and the service consents, then logs every resulting signal
    private fun collectConsentSignals(manager: ConsentController): ArrayList<ConsentSignal> {
        val serviceLocator = manager.serviceLocator

        // Null means no bulk consent applies; otherwise it holds the combinator's current allowed
        // flag, with an unknown flag read as false.
        val bulkConsentState: Boolean? = if (manager.hasBulkConsent()) {
            serviceLocator.bulkConsentCombinator.value.current().allowed ?: false
        } else {
            null
        }

        // If a template ID appears more than once, the last consent in the list wins, because
        // associate keeps the latest value per key.
        val consentMap = consents.associate { it.templateId to it.status }

        // The settings service must be a SettingsServiceImpl with loaded settings; otherwise the
        // cast or the !! throws and no consent is applied.
        val settings = (serviceLocator.settingsService.value as SettingsServiceImpl).settings!!
        val mediation = serviceLocator.mediation.value
        val registry = mediation.registry
        val adjustDictionary = registry.adjustDictionary
        // Adjust only receives signals when its own service is among the consented templates
        val adjustConsented = consentMap.keys.contains(adjustDictionary.adjustTemplateId)
        val logger = adjustDictionary.logContext.logger

        val signals = arrayListOf<ConsentSignal>()

        // Granular signals are collected before the per-service ones, so they come first in both
        // the log and the payload.
        signals += applyGranularConsentIfNeeded(registry, adjustDictionary, adjustConsented, logger)

        signals += getConsentApplied(
            consentMap = consentMap,
            registry = registry,
            adjustDictionary = adjustDictionary,
            adjustConsented = adjustConsented,
            logger = logger,
            settings = settings,
            bulkConsentState = bulkConsentState
        )

        logSignals(signals, mediation.logger)
        return signals
    }

    /**
     * Gives each consented template ID at most one signal. With a known bulk state the value is
     * status || !bulkState: state false makes every value true, state true keeps each status, and
     * null also keeps each status. IDs in the listed set go to Adjust when Adjust itself is
     * consented. IDs known to the registry are checked with isValid, and any other ID is dropped.
     */
    private fun getConsentApplied(
        consentMap: Map<String, Boolean>,
        registry: MediationRegistry,
        adjustDictionary: TemplateLookup,
        adjustConsented: Boolean,
        logger: Logger,
        settings: ExtendedSettings,
        bulkConsentState: Boolean?
    ): List<ConsentSignal> {
        // Process standard services
        return consentMap.mapNotNull { (templateId, status) ->
            val value = if (bulkConsentState != null) status || !bulkConsentState else status

            // --- Services handled through Adjust ---
            if (adjustConsented && listOf(
                    "Jy6PlrM3", "weoN4Lb_MjWLuu", "ocv9HNX_g", "S1_9Vsuj-Q", "t-TPeXsRi",
                    "QcD9GVNXZ", "tMLzMavbHZoxW0", "6-qobRfu", "Skj79NodobQ", "HJSPc4ids-Q", "gUbemZYaQwqxss"
                ).contains(templateId)
            ) {
                // Each branch passes one partner key and the value to shareWithPartner and reports
                // the returned flag. A listed ID without its own branch, other than the Adjust
                // template ID, is reported as UNKNOWN and not granted.
                val applied = when (templateId) {
                    adjustDictionary.adjustTemplateId -> {
                        // An exception is logged and turned into a failed result, so the remaining
                        // services are still processed.
                        val success = try {
                            Adjust.trackMeasurementConsent(value)
                            true
                        } catch (e: Exception) {
                            logger.log("Failed to apply consent to Adjust", e)
                            false
                        }
                        IntegrationResult("Adjust", success)
                    }
                    "weoN4Lb_MjWLuu" -> IntegrationResult("AppleAds", adjustDictionary.shareWithPartner("apple_ads", value))
                    "ocv9HNX_g" -> IntegrationResult("Facebook", adjustDictionary.shareWithPartner("facebook", value))
                    "S1_9Vsuj-Q" -> IntegrationResult("GoogleAds", adjustDictionary.shareWithPartner("adwords", value))
                    "t-TPeXsRi" -> IntegrationResult(
                        "GoogleMarketingPlatform",
                        adjustDictionary.shareWithPartner("google_marketing_platform", value)
                    )
                    "QcD9GVNXZ" -> IntegrationResult("Snapchat", adjustDictionary.shareWithPartner("snapchat", value))
                    "tMLzMavbHZoxW0" -> IntegrationResult("Tencent", adjustDictionary.shareWithPartner("tencent", value))
                    "6-qobRfu" -> IntegrationResult("TikTokSan", adjustDictionary.shareWithPartner("tiktok_san", value))
                    "Skj79NodobQ" -> IntegrationResult("Twitter", adjustDictionary.shareWithPartner("twitter", value))
                    "HJSPc4ids-Q" -> IntegrationResult("YahooGemini", adjustDictionary.shareWithPartner("yahoo_gemini", value))
                    "gUbemZYaQwqxss" -> IntegrationResult(
                        "YahooJapanSearch",
                        adjustDictionary.shareWithPartner("yahoo_japan_search", value)
                    )
                    else -> IntegrationResult("UNKNOWN", false)
                }
                // The signal keeps the consent value even when applying failed, so the payload
                // shows both the intended value and whether it was applied.
                return@mapNotNull ConsentSignal(
                    name = applied.name,
                    templateId = templateId,
                    granted = applied.success,
                    value = value
                )
            }

            // A template ID with no registered service produces no signal.
            val service = registry.servicesByTemplateId[templateId] ?: return@mapNotNull null
            // isValid decides the granted flag from the value and settings; the two branches
            // differ only in that flag.
            if (service.isValid(value, settings)) {
                val name = service.name()
                ConsentSignal(
                    name = name,
                    templateId = templateId,
                    granted = true,
                    value = value
                )
            } else {
                val name = service.name()
                ConsentSignal(
                    name = name,
                    templateId = templateId,
                    granted = false,
                    value = value
                )
            }
        }
    }

    /**
     * Returns an empty list when there is no consent context. Otherwise, each registered service
     * that has an ID and a matching context entry gets one granular signal, and, while Adjust is
     * consented, each such ID also gets one Adjust cross-feed signal.
     */
    private fun applyGranularConsentIfNeeded(
        registry: MediationRegistry,
        adjustDictionary: TemplateLookup,
        adjustConsented: Boolean,
        logger: Logger
    ): List<ConsentSignal> {
        if (context == null) return emptyList()

        val signals = arrayListOf<ConsentSignal>()
        // Holds the IDs already forwarded to Adjust. Services that share an ID each still get a
        // granular signal, but Adjust receives that ID at most once.
        val processedIds = mutableSetOf<Int>()

        // --- Iterate over registered services to check for granular support ---
        for (service in registry.allServices) {
            val id = service.id() ?: continue
            // A service whose ID has no context entry gets no signal.
            val options = context.entriesById[id]?.let { entry ->
                GranularOptions(
                    analyticsStorage = context.isEnabled(entry, 9, 10),
                    adStorage = context.isEnabled(entry, 1),
                    adUserData = context.isEnabled(entry, 1, 7),
                    adPersonalization = context.isEnabled(entry, 3, 4),
                    eea = context.limitedAdsProcessing
                )
            }
            if (options != null) {
                // A. Check if the granular service accepts these options
                val granularAccepted = service.isGranted(options)
                val name = "${service.name()} (Granular Signal)"
                signals += ConsentSignal(
                    name = name,
                    granted = granularAccepted,
                    granularOptions = options
                )

                // B. Cross-feed the options to Adjust, once per ID
                if (adjustConsented && !processedIds.contains(id)) {
                    // Only IDs listed in the lookup's granularIds are sent; for any other ID an
                    // Adjust signal is still added, with granted false.
                    val isGoogleDmaAllowed = adjustDictionary.granularIds.contains(id)

                    var cfSuccess = false
                    if (isGoogleDmaAllowed) {
                        try {
                            // Each flag is written as "1" or "0" under the same partner key; for
                            // example, eea true, ad personalization false and ad user data true
                            // are sent as "1", "0" and "1".
                            val thirdPartySharing = AdjustThirdPartySharing(null)

                            thirdPartySharing.addGranularOption(
                                "google_dma",
                                "eea",
                                if (options.eea) "1" else "0"
                            )

                            thirdPartySharing.addGranularOption(
                                "google_dma",
                                "ad_personalization",
                                if (options.adPersonalization) "1" else "0"
                            )

                            thirdPartySharing.addGranularOption(
                                "google_dma",
                                "ad_user_data",
                                if (options.adUserData) "1" else "0"
                            )

                            // cfSuccess becomes true only after this call returns, so an exception
                            // from any earlier step leaves it false.
                            Adjust.trackThirdPartySharing(thirdPartySharing)
                            cfSuccess = true
                        } catch (e: Exception) {
                            logger.log("Failed to apply consent to Adjust", e)
                        }
                    }
                    val adjust = "${service.name()} (Adjust Signal)"
                    signals += ConsentSignal(name = adjust, granted = cfSuccess, granularOptions = options)
                    // The ID is marked as processed even when sending failed or was not allowed,
                    // so a later service with the same ID does not retry it.
                    processedIds += id
                }
            }
        }
        return signals
    }

    private fun logSignals(signals: ArrayList<ConsentSignal>, logger: Logger) {
        // --- LOGGING CONSENT ---
        signals.forEach { signal ->
            val stars = signal.granularOptions != null
            // A signal that was not granted gets the failure text, granular or not. A granted
            // granular signal prints its options, and any other granted signal prints its value
            // uppercased with Locale.ROOT, so true gives TRUE and null gives NULL.
            val message = if (!signal.granted) {
                "[Mediation] ${signal.name} - Unable to pass${if (stars) "Granular" else ""} consent. Please, report this issue to Usercentrics. https://usercentricssupport.zendesk.com/hc/en-us/requests/new"
            } else if (stars) {
                "[Mediation] Applied Granular Consent to ${signal.name} - ${signal.granularOptions}"
            } else {
                "[Mediation] Applied ${signal.name} - Consent is ${signal.value.toString().uppercase(Locale.ROOT)}"
            }
            logger.log(message, null)
        }
    }
}
