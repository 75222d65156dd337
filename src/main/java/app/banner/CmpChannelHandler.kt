/*
 * Connects Flutter method-channel calls to the consent SDK returned by
 * ConsentSdkProvider.instance(). Each CmpChannelHandler is bound to one channel method by
 * methodIndex. getName reports that method's name, and handle runs the matching SDK call and
 * replies through the MethodResult. Incoming strings, ints, booleans and maps are turned into SDK
 * enums and decision objects. Results go back as lists and maps, built either by ConsentMapper or
 * by hand, such as the large nested map from buildCmpData. All branches reply before returning
 * except getTCFData, which hands the result to a callback. Several branches cast the SDK to
 * ConsentSdkImpl to reach its components.
 */
package app.banner

import abtesting.VariantServiceImpl
import io.flutter.plugin.common.MethodCall as LocalStore
import com.usercentrics.sdk.models.common.UserSessionData
import com.usercentrics.sdk.models.common.UserSessionDataCCPA
import com.usercentrics.sdk.models.common.UserSessionDataTCF
import config.ClientConfigRepository
import consentsdk.AnalyticsEvent
import consentsdk.ConsentSdkImpl
import consenttypes.ConsentType
import decisions.DecisionMapper
import devicestorage.DeviceStorageImpl
import provider.ConsentSdkProvider
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import serialization.JsonProvider
import serializers.ConsentMapper
import consent.tcf.AdTechProvider as AdTechProviderDecision
import consent.tcf.TCFUserDecisionOnPurpose
import consent.tcf.TCFUserDecisionOnSpecialFeature
import consent.tcf.TCFUserDecisionOnVendor
import consent.tcf.TCFUserDecisions
import tcfservice.ConsentLayer
import tcfservice.SetCmpIdTask
import tcfservice.TcfCallback
import tcfservice.TcfService

// Each instance serves a single channel method, selected by methodIndex.
class CmpChannelHandler(val methodIndex: Int) : MethodHandler {
    /**
     * Maps the fixed methodIndex to the channel method name it serves. Indices 0 to 16 each have
     * their own name. Any other value, including negatives and 17 or more, falls to "track", so an
     * out-of-range index is never rejected here.
     */
    override fun getName(): String = when (methodIndex) {
            0 -> "acceptAll"
            1 -> "acceptAllForTCF"
            2 -> "denyAll"
            3 -> "denyAllForTCF"
            4 -> "getABTestingVariant"
            5 -> "getAdditionalConsentModeData"
            6 -> "getCMPData"
            7 -> "getConsents"
            8 -> "getControllerId"
            9 -> "getTCFData"
            10 -> "getUSPData"
            11 -> "getUserSessionData"
            12 -> "saveDecisions"
            13 -> "saveDecisionsForTCF"
            14 -> "saveOptOutForCCPA"
            15 -> "setABTestingVariant"
            16 -> "setCMPId"
            else -> "track"
        }

    /**
     * Chooses the branch from methodIndex alone. The string comparisons at the top of each branch
     * are evaluated but discarded, so call.method has no effect on what runs. Casts that don't
     * match (ClassCastException, or NullPointerException on a null cast to a non-null type) and
     * enum valueOf calls on unknown names (IllegalArgumentException) are not caught here. They
     * leave handle without any reply being sent on result.
     */
    override fun handle(call: LocalStore, result: MethodResult) {
        when (methodIndex) {
            // Argument is the bare consent type name as a String, not a map.
            0 -> {
                "acceptAll" == call.method
                val sdk = ConsentSdkProvider.instance()
                // ConsentType.valueOf is case-sensitive and needs an exact constant name. For
                // example, a lowercase variant of a valid name throws IllegalArgumentException.
                val consentType = call.arguments as String
                val consents = sdk.acceptAll(ConsentType.valueOf(consentType))
                // Each returned consent is turned into a map by ConsentMapper. The reply is then a
                // list of maps, which the Flutter standard codec can encode; raw SDK objects could
                // not be sent.
                result.success(consents.map { ConsentMapper.toMap(it) })
            }
            1 -> {
                "acceptAllForTCF" == call.method
                // Argument is a map that must hold String values under "fromLayer" and
                // "consentType". A missing key yields null, and the cast to String then throws.
                val args = call.arguments as Map<*, *>
                val sdk = ConsentSdkProvider.instance()
                // The layer name is converted with ConsentLayer.valueOf before the SDK call, so an
                // unknown layer fails before any consent is changed.
                val fromLayer = ConsentLayer.valueOf(args["fromLayer"] as String)
                val consents = sdk.acceptAllForTcf(fromLayer, ConsentType.valueOf(args["consentType"] as String))
                result.success(consents.map { ConsentMapper.toMap(it) })
            }
            2 -> {
                "denyAll" == call.method
                val sdk = ConsentSdkProvider.instance()
                val consentType = call.arguments as String
                // Mirrors acceptAll: same bare String argument, same list-of-maps reply, but calls
                // denyAll.
                val consents = sdk.denyAll(ConsentType.valueOf(consentType))
                result.success(consents.map { ConsentMapper.toMap(it) })
            }
            3 -> {
                "denyAllForTCF" == call.method
                val args = call.arguments as Map<*, *>
                val sdk = ConsentSdkProvider.instance()
                // Same argument layout as acceptAllForTCF; only the SDK call differs.
                val fromLayer = ConsentLayer.valueOf(args["fromLayer"] as String)
                val consents = sdk.denyAllForTcf(fromLayer, ConsentType.valueOf(args["consentType"] as String))
                result.success(consents.map { ConsentMapper.toMap(it) })
            }
            4 -> {
                "getABTestingVariant" == call.method
                // The variant value from the SDK is passed to the channel unchanged.
                result.success(ConsentSdkProvider.instance().getAbTestingVariant())
            }
            5 -> {
                "getAdditionalConsentModeData" == call.method
                // Builds a two-key reply: "acString" holds the string, and "adTechProviders" holds
                // one map per provider.
                val acmData = ConsentSdkProvider.instance().getAdditionalConsentModeData()
                val acString = "acString" to acmData.acString
                // Fields a, b, c and d of each provider are copied as they are into the keys "id",
                // "name", "privacyPolicyUrl" and "consent". An empty provider list gives an empty
                // list, not null.
                val providers = acmData.adTechProviders.map { provider ->
                    mapOf(
                        "id" to provider.a,
                        "name" to provider.b,
                        "privacyPolicyUrl" to provider.c,
                        "consent" to provider.d,
                    )
                }
                result.success(mapOf(acString, "adTechProviders" to providers))
            }
            6 -> {
                "getCMPData" == call.method
                // All assembly happens in buildCmpData, which throws if settings, translations or
                // the active variant are not loaded yet.
                result.success(buildCmpData())
            }
            7 -> {
                "getConsents" == call.method
                // Returns the SDK's current consents in the same list-of-maps shape as the accept,
                // deny and save branches.
                val consents = ConsentSdkProvider.instance().getConsents()
                result.success(consents.map { ConsentMapper.toMap(it) })
            }
            8 -> {
                "getControllerId" == call.method
                // The controller id is sent as the SDK returns it.
                result.success(ConsentSdkProvider.instance().getControllerId())
            }
            9 -> {
                "getTCFData" == call.method
                // This branch does not reply here. The reply is sent later through ReadyCallback
                // when getTcfData delivers its data.
                ConsentSdkProvider.instance().getTcfData(ReadyCallback(result, 3))
            }
            10 -> {
                "getUSPData" == call.method
                // Casts the SDK to ConsentSdkImpl to read CCPA data from its lazily created ccpa
                // component. Any other SDK implementation makes this cast throw.
                val data = (ConsentSdkProvider.instance() as ConsentSdkImpl).components.ccpa.value.getCcpaData()
                // "uspString" is computed by calling a() on the data. The other four keys copy
                // fields a to d directly.
                result.success(
                    mapOf(
                        "version" to data.a,
                        "noticeGiven" to data.b,
                        "optedOut" to data.c,
                        "lspact" to data.d,
                        "uspString" to data.a(),
                    )
                )
            }
            11 -> {
                "getUserSessionData" == call.method
                // Unlike getUSPData, every step after this cast is wrapped in runCatching. A
                // failure while reading storage or encoding gives a null here instead of an
                // exception.
                val sdk = ConsentSdkProvider.instance() as ConsentSdkImpl
                val components = sdk.components
                val encoded = runCatching {
                    // The storage cast to DeviceStorageImpl sits inside runCatching, so a
                    // different storage implementation makes the whole reply fall back rather than
                    // throw.
                    val storage = components.deviceStorage.value as DeviceStorageImpl
                    val consents = storage.storedConsents()
                    val controllerId = sdk.getControllerId()
                    val language = storage.storedSettings.language
                    // The TCF part is filled only when TCF is enabled. Otherwise UserSessionData
                    // gets null for it and the encoded JSON carries no TCF data.
                    val tcf = if (sdk.isTcfEnabled()) {
                        val tcfStorage = storage.tcfStorage
                        val tcString = tcfStorage.a
                        // Vendor ids are taken from the keys of the stored map tcfStorage.b. Their
                        // order follows that map's key iteration order.
                        val vendors = tcfStorage.b.keys.toList()
                        val acString = sdk.getAdditionalConsentModeData().acString
                        UserSessionDataTCF(vendors, tcString, acString)
                    } else {
                        null
                    }
                    // The CCPA part follows the same rule as TCF: it is built only when CCPA is
                    // enabled.
                    val ccpa = if (sdk.isCcpaEnabled()) {
                        val uspString = components.ccpa.value.usp.uspString()
                        val timestamp = storage.ccpaTimestamp()
                        // A missing stored CCPA timestamp is encoded as 0L, so the serialized
                        // object always has a numeric timestamp when the CCPA part exists.
                        UserSessionDataCCPA(uspString, timestamp ?: 0L)
                    } else {
                        null
                    }
                    val data = UserSessionData(consents, controllerId, language, tcf, ccpa)
                    components.json()
                    // The session data is serialized to a JSON string with the shared
                    // JsonProvider.json instance and its generated UserSessionData serializer.
                    JsonProvider.json.encodeToString(UserSessionData.serializer(), data)
                }.getOrNull()
                // If anything in the block failed, an empty string is sent as a success. The
                // caller never gets a channel error from this branch.
                result.success(encoded ?: "")
            }
            12 -> {
                "saveDecisions" == call.method
                // Argument map needs "decisions" as a list and "consentType" as a String.
                val args = call.arguments as Map<*, *>
                val sdk = ConsentSdkProvider.instance()
                // Each list element is passed to DecisionMapper.fromMap as is. The cast to List<*>
                // throws if "decisions" is missing.
                val decisions = (args["decisions"] as List<*>).map { DecisionMapper.fromMap(it) }
                val consentType = args["consentType"] as String
                val consents = sdk.saveDecisions(decisions, ConsentType.valueOf(consentType))
                result.success(consents.map { ConsentMapper.toMap(it) })
            }
            13 -> {
                "saveDecisionsForTCF" == call.method
                // Argument map holds "tcfDecisions" (a map of four lists), "fromLayer",
                // "serviceDecisions" and "consentType". All of them are read before the single SDK
                // call, so a bad entry aborts before anything is saved.
                val args = call.arguments as Map<*, *>
                val sdk = ConsentSdkProvider.instance()
                val tcfDecisions = args["tcfDecisions"] as Map<*, *>
                // Each purpose entry must carry an Int "id". "consent" and
                // "legitimateInterestConsent" may be absent or null, because the Boolean? cast
                // accepts null.
                val purposes = (tcfDecisions["purposes"] as List<*>).map { item ->
                    val decision = item as Map<*, *>
                    // The Flutter standard codec delivers integers that fit in 32 bits as Int and
                    // larger ones as Long. An id outside the Int range would fail this cast.
                    val id = decision["id"] as Int
                    val consent = decision["consent"] as Boolean?
                    val legitimateInterestConsent = decision["legitimateInterestConsent"] as Boolean?
                    TCFUserDecisionOnPurpose(id, consent, legitimateInterestConsent)
                }
                // Special features carry only an id and an optional consent.
                val specialFeatures = (tcfDecisions["specialFeatures"] as List<*>).map { item ->
                    val decision = item as Map<*, *>
                    val id = decision["id"] as Int
                    // The constructor below receives consent first and id second, the reverse of
                    // the purpose and vendor constructors.
                    val consent = decision["consent"] as Boolean?
                    TCFUserDecisionOnSpecialFeature(consent, id)
                }
                // Vendors use the same entry shape as purposes: a required Int id and two nullable
                // booleans.
                val vendors = (tcfDecisions["vendors"] as List<*>).map { item ->
                    val decision = item as Map<*, *>
                    val id = decision["id"] as Int
                    val consent = decision["consent"] as Boolean?
                    val legitimateInterestConsent = decision["legitimateInterestConsent"] as Boolean?
                    TCFUserDecisionOnVendor(id, consent, legitimateInterestConsent)
                }
                // Ad tech provider entries differ from the others: "consent" is cast to a non-null
                // Boolean. A missing or null consent throws instead of being passed on as null.
                val adTechProviders = (tcfDecisions["adTechProviders"] as List<*>).map { item ->
                    val decision = item as Map<*, *>
                    val id = decision["id"] as Int
                    val consent = decision["consent"] as Boolean
                    AdTechProviderDecision(id, consent)
                }
                // The four lists are bundled in the order purposes, special features, vendors, ad
                // tech providers. An empty incoming list stays an empty list.
                val userDecisions = TCFUserDecisions(purposes, specialFeatures, vendors, adTechProviders)
                val fromLayer = ConsentLayer.valueOf(args["fromLayer"] as String)
                // Service decisions use the same DecisionMapper conversion as saveDecisions, so
                // both paths accept the same entry format.
                val serviceDecisions = (args["serviceDecisions"] as List<*>).map { DecisionMapper.fromMap(it) }
                val consentType = args["consentType"] as String
                // Passes TCF choices and service choices together in one SDK call, along with the
                // layer and consent type. The reply is the resulting consents mapped through
                // ConsentMapper.
                val consents = sdk.saveDecisionsForTcf(userDecisions, fromLayer, serviceDecisions, ConsentType.valueOf(consentType))
                result.success(consents.map { ConsentMapper.toMap(it) })
            }
            14 -> {
                "saveOptOutForCCPA" == call.method
                val args = call.arguments as Map<*, *>
                val sdk = ConsentSdkProvider.instance()
                // "isOptedOut" must be present and non-null. The cast to Boolean throws on null.
                val isOptedOut = args["isOptedOut"] as Boolean
                val consentType = args["consentType"] as String
                // The SDK returns consents here too, and they are sent back in the same
                // list-of-maps form.
                val consents = sdk.saveOptOutForCcpa(isOptedOut, ConsentType.valueOf(consentType))
                result.success(consents.map { ConsentMapper.toMap(it) })
            }
            15 -> {
                "setABTestingVariant" == call.method
                val sdk = ConsentSdkProvider.instance()
                // Argument is the bare variant string.
                val variant = call.arguments as String
                sdk.setAbTestingVariant(variant)
                // Replies with null as the success value, since setting the variant returns
                // nothing to pass back.
                result.success(null)
            }
            16 -> {
                "setCMPId" == call.method
                val sdk = ConsentSdkProvider.instance()
                // Argument is a bare Int CMP id, subject to the same 32-bit rule as the TCF
                // decision ids.
                val cmpId = call.arguments as Int
                val impl = sdk as ConsentSdkImpl
                // The CMP id is applied only when TCF is enabled. Otherwise the attempt is just
                // logged.
                if (impl.isTcfEnabled()) {
                    val tcf = impl.tcf() as TcfService
                    val task = SetCmpIdTask(tcf, cmpId, null)
                    // The task goes through the TCF service's dispatcher, and its outcome is
                    // handled by a TcfCallback built with the value 1. The channel reply below
                    // does not wait for that outcome.
                    tcf.dispatcher.dispatch(task).onResult(TcfCallback(tcf, 1))
                } else {
                    impl.components.logger().log("To set the CMP ID you *must* have the TCF settings enabled", null)
                }
                // Both the TCF and non-TCF paths reply with null, so the Dart side cannot tell
                // from the reply whether the id was applied.
                result.success(null)
            }
            else -> {
                "track" == call.method
                // Reached for index 17 and above and for negative indices. It needs a map with a
                // String "event" key.
                val args = call.arguments as Map<*, *>
                val sdk = ConsentSdkProvider.instance()
                // The event name must match an AnalyticsEvent constant exactly, or valueOf throws
                // before track is called.
                sdk.track(AnalyticsEvent.valueOf(args["event"] as String))
                result.success(null)
            }
        }
    }

    /**
     * Builds the full getCMPData reply as nested maps of plain values. Nullable sections stay
     * null, and enum values are sent as their name strings. It reads settings from
     * settingsService().current, localization from the translations component, the active variant
     * and the user location. The !! operators throw NullPointerException if settings, localization
     * or the active variant has not been loaded yet.
     */
    private fun buildCmpData(): Map<String, Any?> {
        val sdk = ConsentSdkProvider.instance() as ConsentSdkImpl
        val components = sdk.components
        val settingsData = components.settingsService().current!!
        val servicesData = sdk.components.settingsService().current!!
        // The localization supplies only the "legalBasis" section at the end of the returned map.
        val localization = components.translations.value.localization!!
        // The variant service is cast to VariantServiceImpl to read activeVariant. Only that
        // variant's name goes into the reply.
        val activeVariant = (components.variants.value as VariantServiceImpl).activeVariant!!
        // The location is converted by ClientConfigRepository.toUserLocationData when the map is
        // built.
        val userLocation = components.location.value.location
        val settings = settingsData.settings
        // Services are read from the same settingsService().current call as the settings, and each
        // becomes one map under "services".
        val services = servicesData.services
        // When settings.H is null, the "categories" key still holds a list, just an empty one.
        val categories = settings.H ?: emptyList()
        // The top-level keys are settings, services, categories, activeVariant, userLocation and
        // legalBasis. Inside "settings", each optional block (tcf2, ccpa, firstLayer,
        // customization, variants) is built with let, so it is null when its source field is null.
        // Nullable enum fields such as dpsDisplayFormat and framework are sent as their name, or
        // as an empty string when absent. A null publishedApps list stays null and is not replaced
        // by an empty list.
        return mapOf(
            "settings" to mapOf(
                "labels" to mapOf(
                    "btnAcceptAll" to settings.a.a,
                    "btnDeny" to settings.a.b,
                    "btnSave" to settings.a.c,
                    "firstLayerTitle" to settings.a.d,
                    "accepted" to settings.a.e,
                    "denied" to settings.a.f,
                    "date" to settings.a.g,
                    "decision" to settings.a.h,
                    "dataCollectedList" to settings.a.i,
                    "dataCollectedInfo" to settings.a.j,
                    "locationOfProcessing" to settings.a.k,
                    "transferToThirdCountries" to settings.a.l,
                    "dataPurposes" to settings.a.n,
                    "dataPurposesInfo" to settings.a.o,
                    "dataRecipientsList" to settings.a.p,
                    "descriptionOfService" to settings.a.q,
                    "history" to settings.a.r,
                    "historyDescription" to settings.a.s,
                    "legalBasisList" to settings.a.t,
                    "legalBasisInfo" to settings.a.u,
                    "processingCompanyTitle" to settings.a.v,
                    "technologiesUsed" to settings.a.x,
                    "technologiesUsedInfo" to settings.a.y,
                    "cookiePolicyInfo" to settings.a.z,
                    "optOut" to settings.a.A,
                    "policyOf" to settings.a.B,
                    "imprintLinkText" to settings.a.C,
                    "privacyPolicyLinkText" to settings.a.D,
                    "categories" to settings.a.E,
                    "anyDomain" to settings.a.F,
                    "day" to settings.a.G,
                    "days" to settings.a.H,
                    "domain" to settings.a.I,
                    "duration" to settings.a.J,
                    "informationLoadingNotPossible" to settings.a.K,
                    "hour" to settings.a.L,
                    "hours" to settings.a.M,
                    "identifier" to settings.a.N,
                    "maximumAgeCookieStorage" to settings.a.O,
                    "minute" to settings.a.P,
                    "minutes" to settings.a.Q,
                    "month" to settings.a.R,
                    "months" to settings.a.S,
                    "multipleDomains" to settings.a.T,
                    "no" to settings.a.U,
                    "nonCookieStorage" to settings.a.V,
                    "seconds" to settings.a.W,
                    "session" to settings.a.X,
                    "loadingStorageInformation" to settings.a.Y,
                    "storageInformation" to settings.a.Z,
                    "detailedStorageInformation" to settings.a.a0,
                    "tryAgain" to settings.a.b0,
                    "type" to settings.a.c0,
                    "year" to settings.a.d0,
                    "years" to settings.a.e0,
                    "yes" to settings.a.f0,
                    "storageInformationDescription" to settings.a.g0,
                    "btnBannerReadMore" to settings.a.h0,
                    "linkToDpaInfo" to settings.a.l0,
                    "second" to settings.a.m0,
                    "consent" to settings.a.n0,
                    "secondLayerTitle" to settings.a.q0,
                    "secondLayerDescriptionHtml" to settings.a.p0,
                    "btnMore" to settings.a.j0,
                    "retentionPeriod" to settings.a.w,
                    "explicit" to settings.a.E0,
                    "transferToThirdCountriesInfo" to settings.a.m,
                    "more" to settings.a.k0,
                    "headerModal" to settings.a.o0,
                    "furtherInformationOptOut" to settings.a.H0,
                    "cookiePolicyLinkText" to settings.a.I0,
                    "noImplicit" to settings.a.J0,
                    "yesImplicit" to settings.a.K0,
                    "readLess" to settings.a.i0,
                ),
                "showInitialViewForVersionChange" to settings.r,
                "reshowBanner" to settings.o,
                "displayOnlyForEU" to settings.m,
                "secondLayer" to mapOf(
                    "tabsCategoriesLabel" to settings.b.a,
                    "tabsServicesLabel" to settings.b.b,
                    "acceptButtonText" to settings.b.g,
                    "denyButtonText" to settings.b.h,
                    "hideButtonDeny" to settings.b.e,
                    "hideLanguageSwitch" to settings.b.f,
                    "hideTogglesForServices" to settings.b.c,
                    "hideDataProcessingServices" to settings.b.d,
                ),
                "cookiePolicyUrl" to settings.g,
                "tcf2" to settings.t?.let {
                    // Built only when settings.t is present. Most keys copy fields as they are,
                    // including lists of ids. "firstLayerMobileVariant" sends the enum name, or an
                    // empty string if unset. "scope" calls name on a non-null field.
                    // "changedPurposes" is a nested map only when that field is present, otherwise
                    // null.
                    mapOf(
                        "firstLayerTitle" to it.a,
                        "secondLayerTitle" to it.b,
                        "tabsPurposeLabel" to it.c,
                        "tabsVendorsLabel" to it.d,
                        "labelsFeatures" to it.e,
                        "labelsIabVendors" to it.f,
                        "labelsNonIabPurposes" to it.g,
                        "labelsNonIabVendors" to it.h,
                        "labelsPurposes" to it.i,
                        "vendorFeatures" to it.j,
                        "vendorLegitimateInterestPurposes" to it.k,
                        "vendorPurpose" to it.l,
                        "vendorSpecialFeatures" to it.m,
                        "vendorSpecialPurposes" to it.n,
                        "togglesConsentToggleLabel" to it.o,
                        "togglesLegIntToggleLabel" to it.p,
                        "buttonsAcceptAllLabel" to it.q,
                        "buttonsDenyAllLabel" to it.r,
                        "buttonsSaveLabel" to it.s,
                        "linksManageSettingsLabel" to it.t,
                        "linksVendorListLinkLabel" to it.u,
                        "cmpId" to it.G,
                        "cmpVersion" to it.H,
                        "categoriesOfDataLabel" to it.B,
                        "dataRetentionPeriodLabel" to it.C,
                        "legitimateInterestLabel" to it.D,
                        "version" to it.E,
                        "examplesLabel" to it.F,
                        "firstLayerHideToggles" to it.y,
                        "secondLayerHideToggles" to it.z,
                        "hideLegitimateInterestToggles" to it.A,
                        "firstLayerHideButtonDeny" to it.L,
                        "secondLayerHideButtonDeny" to it.M,
                        "publisherCountryCode" to it.N,
                        "purposeOneTreatment" to it.O,
                        "selectedVendorIds" to it.P,
                        "gdprApplies" to it.Q,
                        "selectedStacks" to it.R,
                        "disabledSpecialFeatures" to it.T,
                        "firstLayerShowDescriptions" to it.U,
                        "hideNonIabOnFirstLayer" to it.V,
                        "resurfacePeriodEnded" to it.W,
                        "resurfacePurposeChanged" to it.X,
                        "resurfaceVendorAdded" to it.Y,
                        "firstLayerDescription" to it.Z,
                        "firstLayerAdditionalInfo" to it.a0,
                        "secondLayerDescription" to it.b0,
                        "togglesSpecialFeaturesToggleOn" to it.v,
                        "togglesSpecialFeaturesToggleOff" to it.w,
                        "appLayerNoteResurface" to it.c0,
                        "firstLayerNoteResurface" to it.d0,
                        "firstLayerMobileVariant" to (it.x?.name ?: ""),
                        "showDataSharedOutsideEUText" to it.I,
                        "dataSharedOutsideEUText" to it.J,
                        "vendorIdsOutsideEUList" to it.K,
                        "scope" to it.S.name,
                        "changedPurposes" to it.e0?.let { cp -> mapOf("purposes" to cp.a, "legIntPurposes" to cp.b) },
                        "acmV2Enabled" to it.f0,
                        "selectedATPIds" to it.g0,
                    )
                },
                "ccpa" to settings.s?.let {
                    // Built only when settings.s is present. The same lambda parameter name is
                    // reused from the tcf2 block, but here it refers to the CCPA settings object.
                    // All values are copied without conversion.
                    mapOf(
                        "optOutNoticeLabel" to it.a,
                        "btnSave" to it.b,
                        "firstLayerTitle" to it.c,
                        "isActive" to it.h,
                        "showOnPageLoad" to it.j,
                        "reshowAfterDays" to it.k,
                        "iabAgreementExists" to it.l,
                        "appFirstLayerDescription" to it.n,
                        "firstLayerMobileDescriptionIsActive" to it.o,
                        "firstLayerMobileDescription" to it.p,
                        "secondLayerTitle" to it.d,
                        "secondLayerDescription" to it.e,
                        "secondLayerHideLanguageSwitch" to it.q,
                        "btnMoreInfo" to it.f,
                    )
                },
                "privacyPolicyUrl" to settings.f,
                "firstLayer" to settings.v?.let { fl -> mapOf("hideButtonDeny" to fl.a) },
                "imprintUrl" to settings.e,
                "firstLayerDescriptionHtml" to settings.h,
                "bannerMobileDescriptionIsActive" to settings.k,
                "firstLayerMobileDescriptionHtml" to settings.i,
                "version" to settings.c,
                "language" to settings.d,
                "tcf2Enabled" to settings.n,
                "settingsId" to settings.j,
                "languagesAvailable" to settings.q,
                "enablePoweredBy" to settings.l,
                "editableLanguages" to settings.p,
                "customization" to settings.u?.let { c ->
                    mapOf(
                        "color" to c.f?.let { color ->
                            mapOf(
                                "primary" to color.a,
                                "acceptBtnText" to color.b,
                                "acceptBtnBackground" to color.c,
                                "denyBtnText" to color.d,
                                "denyBtnBackground" to color.e,
                                "saveBtnText" to color.f,
                                "saveBtnBackground" to color.g,
                                "linkIcon" to color.h,
                                "linkFont" to color.i,
                                "text" to color.j,
                                "layerBackground" to color.k,
                                "overlay" to color.l,
                                "toggleInactiveBackground" to color.m,
                                "toggleInactiveIcon" to color.n,
                                "toggleActiveBackground" to color.o,
                                "toggleActiveIcon" to color.p,
                                "toggleDisabledBackground" to color.q,
                                "toggleDisabledIcon" to color.r,
                                "secondLayerTab" to color.s,
                            )
                        },
                        "font" to c.e?.let { f -> mapOf("family" to f.a, "size" to f.b) },
                        "logoUrl" to c.a,
                        "borderRadiusLayer" to c.b,
                        "borderRadiusButton" to c.c,
                        "overlayOpacity" to c.d,
                    )
                },
                "variants" to settings.A?.let { v ->
                    mapOf(
                        "enabled" to v.a,
                        "experimentsJson" to v.b,
                        "activateWith" to v.c,
                    )
                },
                "dpsDisplayFormat" to (settings.B?.name ?: ""),
                "framework" to (settings.C?.name ?: ""),
                "publishedApps" to settings.D?.map { app -> mapOf("bundleId" to app.a, "platform" to app.b.name) },
                "renewConsentsTimestamp" to settings.E,
                "consentWebhook" to settings.F,
            ),
            "services" to services.map { svc ->
                mapOf(
                    "templateId" to svc.a,
                    "version" to svc.b,
                    "type" to svc.c,
                    "dataProcessor" to svc.e,
                    "dataPurposes" to svc.f,
                    "processingCompany" to svc.g,
                    "nameOfProcessingCompany" to svc.h,
                    "addressOfProcessingCompany" to svc.i,
                    "descriptionOfService" to svc.j,
                    "languagesAvailable" to svc.l,
                    "dataCollectedList" to svc.m,
                    "dataPurposesList" to svc.n,
                    "dataRecipientsList" to svc.o,
                    "legalBasisList" to svc.p,
                    "retentionPeriodList" to svc.q,
                    "subConsents" to svc.r,
                    "language" to svc.s,
                    "linkToDpa" to svc.w,
                    "legalGround" to svc.x,
                    "optOutUrl" to svc.y,
                    "policyOfProcessorUrl" to svc.z,
                    "categorySlug" to svc.A,
                    "retentionPeriodDescription" to svc.C,
                    "dataProtectionOfficer" to svc.D,
                    "privacyPolicyURL" to svc.E,
                    "cookiePolicyURL" to svc.F,
                    "locationOfProcessing" to svc.G,
                    "dataCollectedDescription" to svc.H,
                    "thirdCountryTransfer" to svc.I,
                    "description" to svc.J,
                    "cookieMaxAgeSeconds" to svc.K,
                    "usesNonCookieAccess" to svc.L,
                    "deviceStorageDisclosureUrl" to svc.M,
                    "isDeactivated" to svc.R,
                    "disableLegalBasis" to svc.T,
                    "isEssential" to svc.U,
                    "technologyUsed" to svc.k,
                    "deviceStorage" to svc.N?.let { disclosures ->
                        disclosures.a.map { ds ->
                            mapOf(
                                "identifier" to ds.a,
                                "type" to (ds.b?.name ?: ""),
                                "name" to ds.c,
                                "maxAgeSeconds" to ds.d,
                                "cookieRefresh" to ds.e,
                                "purposes" to ds.f,
                                "domain" to ds.g,
                                "description" to ds.h,
                            )
                        }
                    },
                    "isHidden" to svc.P,
                )
            },
            "categories" to categories.map { cat ->
                mapOf(
                    "categorySlug" to cat.a,
                    "label" to cat.b,
                    "description" to cat.c,
                    "isEssential" to cat.d,
                )
            },
            "activeVariant" to activeVariant.name,
            "userLocation" to ClientConfigRepository.toUserLocationData(
                userLocation,
            ),
            "legalBasis" to mapOf(
                "labelsAria" to localization.b?.let { lab ->
                    mapOf(
                        "acceptAllButton" to lab.a,
                        "ccpaButton" to lab.b,
                        "ccpaMoreInformation" to lab.c,
                        "closeButton" to lab.d,
                        "collapse" to lab.e,
                        "cookiePolicyButton" to lab.f,
                        "copyControllerId" to lab.g,
                        "denyAllButton" to lab.h,
                        "expand" to lab.i,
                        "fullscreenButton" to lab.j,
                        "imprintButton" to lab.k,
                        "languageSelector" to lab.l,
                        "privacyButton" to lab.m,
                        "privacyPolicyButton" to lab.n,
                        "saveButton" to lab.o,
                        "serviceInCategoryDetails" to lab.p,
                        "servicesInCategory" to lab.q,
                        "tabButton" to lab.r,
                        "usercentricsCMPButtons" to lab.s,
                        "usercentricsCMPContent" to lab.t,
                        "usercentricsCMPHeader" to lab.u,
                        "usercentricsCMPUI" to lab.v,
                        "usercentricsCard" to lab.w,
                        "usercentricsList" to lab.x,
                        "vendorConsentToggle" to lab.y,
                        "vendorDetailedStorageInformation" to lab.z,
                        "vendorLegIntToggle" to lab.A,
                    )
                },
                "data" to localization.c,
            ),
        )
    }
}
