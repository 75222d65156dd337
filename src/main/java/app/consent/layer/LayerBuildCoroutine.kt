/*
 * Builds the consent-layer UI model by picking one of three paths from the input's variant
 * ordinal. Ordinals 0 and 1 hand settings, theme, style parts, localization, controller id,
 * categories and services to DefaultLayerBuilder or RegionalLayerBuilder. Ordinal 2 builds both
 * TCF layers inline. It first creates a first-layer and a second-layer mapper from the same
 * settings and TCF data, then reads header text, links, buttons and card sections from them in a
 * fixed order. Any other ordinal throws CodedException.
 */
package app.consent.layer

import app.error.CodedException
import branding.PoweredBy
import buttonrows.ButtonRows
import com.usercentrics.sdk.models.settings.ServicesIdStrategy
import firstlayer.DefaultLayerBuilder
import firstlayer.FirstLayerHeader
import groups.DataGroup
import labels.ButtonLabelSet
import languages.Languages
import lists.ListUtils
import parts.StyleParts
import records.DataRecord
import regional.RegionalLayerBuilder
import scopes.LayerScope
import secondlayer.SecondLayerHeader
import storageinfo.StorageInfoMapper
import style.LayerStyle
import tcfmodel.LinkType
import tcfmodel.TcfMapper
import tcfmodel.VendorEntry
import tcfmodel.VendorOrdering
import tcfservice.TcfService
import tcfui.TcfFirstLayerMapper
import tcfui.TcfSecondLayerMapper
import tcfui.TcfVendorDetails
import theme.StyleSettings
import tuples.ValueTriple
import uimodel.ButtonModel
import uimodel.ButtonStyles
import uimodel.ButtonType
import uimodel.CardItem
import uimodel.CardSection
import uimodel.CategoryTabContent
import uimodel.CompanyInfo
import uimodel.ConsentLayerModel
import uimodel.ControllerIdInfo
import uimodel.CookieLabels
import uimodel.DetailEntry
import uimodel.ExternalLink
import uimodel.FirstLayerModel
import uimodel.InfoLink
import uimodel.LanguageOption
import uimodel.LanguageSelector
import uimodel.LayerParams
import uimodel.LayerTab
import uimodel.LinkAction
import uimodel.LinkModel
import uimodel.LogoSettings
import uimodel.PurposeDescription
import uimodel.PurposeDetails
import uimodel.ServiceContent
import uimodel.ServiceContentList
import uimodel.ServiceDetails
import uimodel.TcfItem
import uimodel.ToggleState
import uimodel.Typography
import uimodel.VendorCountLabel
import uimodel.VendorTabContent
import uistyle.CloseOption
import uistyle.SectionAlignment
import utils.CoreUtils
import vendorurls.VendorUrls
import java.util.Locale

/**
 * Implements a suspending function type, so callers can invoke an instance directly with a
 * LayerScope. Both constructor values are read inside invoke on each call, so every invocation
 * rebuilds the model from their current contents.
 */
internal class LayerBuildCoroutine(
    val input: ConsentInput,
    val layerParams: LayerParams
) : suspend (LayerScope) -> ConsentLayerModel {

    /**
     * Returns whatever the selected branch builds. Each non-null assertion (!!) below raises
     * NullPointerException when its value is absent, and each cast (as) raises ClassCastException
     * when the runtime type differs. Nothing here catches either exception.
     */
    override suspend fun invoke(scope: LayerScope): ConsentLayerModel {
        val cfg = input
        val params = layerParams
        val legal = cfg.legal
        val settingsService = cfg.settingsService
        val consentData = cfg.consentData
        // The variant's ordinal selects which layer builder is used
        return when (cfg.variant.ordinal) {
            // Ordinal 0 delegates all layout to DefaultLayerBuilder. The builder receives
            // settings, theme, style parts, localization, controller id, categories and services
            // in that order.
            0 -> {
                val data = consentData.params
                val settingsHolder = settingsService.settingsHolder!!
                val ui = params.ui!!
                val styleParts = ui.styleParts as StyleParts
                val localization = legal.localization!!
                val controllerId = params.controllerId
                val categories = data.categories
                val theme = ui.theme as StyleSettings
                DefaultLayerBuilder(
                    settingsHolder.settings,
                    theme,
                    styleParts,
                    localization,
                    controllerId,
                    categories,
                    data.services
                ).build()
            }
            // Ordinal 1 passes the same inputs as ordinal 0 plus an opt-out flag, but in a
            // different argument order: controllerId comes before categories and localization is
            // last. Keep that order when changing the call.
            1 -> {
                val data = consentData.params
                val settingsHolder = settingsService.settingsHolder!!
                val ui = params.ui!!
                val styleParts = ui.styleParts as StyleParts
                val controllerId = params.controllerId
                val categories = data.categories
                // A stored optOut of null counts as false, so the regional builder sees opt-out
                // only when true was explicitly stored in the preferences.
                val optOut = cfg.preferences.load().optOut ?: false
                val localization = legal.localization!!
                val theme = ui.theme as StyleSettings
                RegionalLayerBuilder(
                    settingsHolder.settings,
                    theme,
                    styleParts,
                    controllerId,
                    categories,
                    data.services,
                    optOut,
                    localization
                ).build()
            }
            // Ordinal 2 builds both TCF layers here instead of delegating. The two mappers are
            // created once from the same settings, TCF data, theme, categories and services, and
            // every step below reads from them.
            2 -> {
                // cfg.tcf must be a TcfService at runtime, otherwise this cast throws before
                // anything is built.
                val tcfData = (cfg.tcf as TcfService).getTcfData()
                val data = consentData.params
                val settingsHolder = settingsService.settingsHolder!!
                val localization = legal.localization!!
                val tcfUi = params.tcfUi!!
                val categories = data.categories
                // The third element of the TCF UI triple is used as a DataGroup. Its second
                // element supplies the style parts for LayerStyle, and the whole group is also
                // handed to the second-layer mapper.
                val labelGroup = tcfUi.third as DataGroup
                val controllerId = params.controllerId
                // A null vendor id list in the options becomes an empty list, so the second-layer
                // mapper is never given null.
                val vendorIds = cfg.options.vendorIds ?: emptyList()
                val settings = settingsHolder.settings
                val theme = tcfUi.first as StyleSettings
                val services = data.services
                val firstLayerMapper = TcfFirstLayerMapper(settings, tcfData, theme, categories, services)
                val secondLayerMapper = TcfSecondLayerMapper(
                    settings,
                    tcfData,
                    localization,
                    theme,
                    categories,
                    services,
                    labelGroup,
                    controllerId,
                    vendorIds
                )
                val tcf2 = settings.t!!
                // ButtonLabelSet starts with the constant 1, followed by settings fields q, r, t
                // and s. The same four fields label the accept, deny, manage and save buttons
                // built below.
                val buttonLabels = ButtonLabelSet(1, tcf2.q, tcf2.r, tcf2.t, tcf2.s)
                val styleParts = labelGroup.second as StyleParts
                val layerStyle = LayerStyle(
                    styleParts.first as DataRecord,
                    styleParts.second as Typography,
                    buttonLabels,
                    styleParts.third as LogoSettings
                )

                // First layer
                val layout = tcf2.x ?: FirstLayerModel.defaultLayout
                // manageLabel feeds both the manage link and the manage button. Which one is built
                // depends on showManageLink: when it is true only the link exists, when it is
                // false only the button exists.
                val manageLabel = tcf2.t
                val showManageLink = firstLayerMapper.showManageLink
                val manageLink = if (showManageLink) {
                    LinkModel(manageLabel, null, LinkAction.MANAGE_SETTINGS, LinkType.MORE_INFORMATION_LINK)
                } else {
                    null
                }
                // The vendor-list link is always created, but it still goes through the isEmpty
                // filter below like every other link.
                val vendorListLink = LinkModel(tcf2.u, null, LinkAction.VENDOR_LIST, LinkType.MORE_INFORMATION_LINK)
                val labels = settings.a
                // listOfNotNull drops the manage link when it was not built, and the filter then
                // removes every link LinkModel reports as empty. The surviving order is privacy
                // policy, imprint, manage, vendor list.
                val links = listOfNotNull(
                    LinkModel.create(labels.D, settings.f, LinkType.PRIVACY_POLICY_LINK),
                    LinkModel.create(labels.C, settings.e, LinkType.IMPRINT_LINK),
                    manageLink,
                    vendorListLink
                ).filter { !it.isEmpty() }

                // Up to three trimmed texts are joined by single spaces, then an optional extra
                // block is appended. A text that is null, or empty after trimming, is skipped and
                // adds no separator.
                val description = StringBuilder()
                val firstLayerData = firstLayerMapper.data
                tcf2.Z?.trim()?.let { CoreUtils.nonEmptyOrNull(it) }?.let {
                    // The placeholder is replaced only in the first text. For example, if
                    // firstLayerData.h is 42, "We and our %VENDOR_COUNT% partners" becomes "We and
                    // our 42 partners".
                    description.append(it.replace("%VENDOR_COUNT%", firstLayerData.h.toString()))
                }
                tcf2.a0?.trim()?.let { CoreUtils.nonEmptyOrNull(it) }?.let {
                    // The separator is written only when something precedes it, so a missing first
                    // text never leaves a leading space.
                    if (description.isNotEmpty()) {
                        description.append(" ")
                    }
                    description.append(it)
                }
                tcf2.c0?.trim()?.let { CoreUtils.nonEmptyOrNull(it) }?.let {
                    if (description.isNotEmpty()) {
                        description.append(" ")
                    }
                    description.append(it)
                }
                val additionalInfo = tcf2.J?.trim() ?: ""
                if (tcf2.I && !additionalInfo.isBlank()) {
                    if (description.isNotEmpty()) {
                        description.append("<br><br>")
                    }
                    description.append(additionalInfo)
                }

                // settings.v may be null. In that case alignment falls back to
                // TcfFirstLayerMapper.DEFAULT_ALIGNMENT, and closeIcon is null rather than false,
                // because the safe-call chain yields null before equals runs.
                val firstLayer = settings.v
                val alignment = firstLayer?.b ?: TcfFirstLayerMapper.DEFAULT_ALIGNMENT
                val logoUrl = settings.u?.a
                val closeIcon = firstLayer?.d?.equals(CloseOption.ICON)
                // The second and seventh header arguments are always passed as null. The
                // description is taken as a finished string, so later edits to the builder do not
                // reach the header.
                val header = FirstLayerHeader(
                    tcf2.a,
                    null,
                    description.toString(),
                    links,
                    alignment,
                    logoUrl,
                    null,
                    closeIcon,
                    labels.h0
                )

                // This must be a ButtonStyles at runtime. Each first-layer button takes a
                // different field of it: f for manage, d for save, c for deny, b for accept.
                val buttonStyles = firstLayerMapper.theme.buttons as ButtonStyles
                // Manage and save buttons exclude each other. With the manage link shown, the
                // footer offers save instead of manage; without it, the footer offers manage
                // instead of save.
                val manageButton = if (showManageLink) {
                    null
                } else {
                    ButtonModel(manageLabel, ButtonType.MANAGE_SETTINGS, buttonStyles.f)
                }
                val saveButton = if (showManageLink) {
                    ButtonModel(tcf2.s, ButtonType.SAVE_SETTINGS, buttonStyles.d)
                } else {
                    null
                }
                // L is a nullable Boolean compared with true, so deny is omitted only when L is
                // exactly true. Both false and null keep the deny button.
                val denyButton = if (tcf2.L == true) {
                    null
                } else {
                    ButtonModel(tcf2.r, ButtonType.DENY_ALL, buttonStyles.c)
                }
                val acceptButton = ButtonModel(tcf2.q, ButtonType.ACCEPT_ALL, buttonStyles.b)
                // The powered-by label depends only on settings.l, with the text fixed here.
                val poweredBy = if (settings.l) PoweredBy("Powered by Usercentrics Consent Management") else null
                // The rows are, in order: deny with accept, a row built from null alone, save, and
                // manage. listOfNotNull removes any row for which ButtonRows.rowOf returns null.
                val buttonRows = listOfNotNull(
                    ButtonRows.rowOf(denyButton, acceptButton),
                    ButtonRows.rowOf(null),
                    ButtonRows.rowOf(saveButton),
                    ButtonRows.rowOf(manageButton)
                )
                // buttonOrder places all five slots in one row: manage, an empty slot, save, deny,
                // accept. ListUtils.copyOf copies that row, and if rowOf yields null the order
                // becomes an empty list.
                val buttonOrder = ButtonRows.rowOf(manageButton, null, saveButton, denyButton, acceptButton)
                    ?.let { ListUtils.copyOf(it) } ?: emptyList()
                val footer = ValueTriple(poweredBy, buttonRows, buttonOrder)

                // First-layer sections are appended in a fixed order: purposes, special features,
                // categories. Each is added only when built, so the list can end up empty.
                val sections = ArrayList<CardSection>()
                val stacks = firstLayerMapper.stacks
                // Purpose items carry showManageLink and the mapper's legitimate-interest flag.
                // Stacks with no purpose ids are skipped, and each remaining stack card is built
                // from that stack's purpose ids against the same item list.
                val purposeSection = if (firstLayerData.b.isEmpty()) {
                    null
                } else {
                    val items = TcfMapper.purposes(firstLayerData).map {
                        TcfItem(it, showManageLink, firstLayerMapper.legitimateInterestEnabled)
                    }
                    val stackCards = stacks.value
                        .filter { it.stack.purposeIds.isNotEmpty() }
                        .map { firstLayerMapper.buildStackCard(it, it.stack.purposeIds, items) }
                    firstLayerMapper.buildSection(tcf2.i, items, stackCards)
                }
                if (purposeSection != null) {
                    sections.add(purposeSection)
                }
                // Special features follow the purpose logic, with two differences: stacks are
                // filtered by specialFeatureIds, and items are built without the
                // legitimate-interest flag.
                val specialFeatureSection = if (firstLayerData.c.isEmpty()) {
                    null
                } else {
                    val items = TcfMapper.specialFeatures(firstLayerData).map { TcfItem(it, showManageLink) }
                    val stackCards = stacks.value
                        .filter { it.stack.specialFeatureIds.isNotEmpty() }
                        .map { firstLayerMapper.buildStackCard(it, it.stack.specialFeatureIds, items) }
                    firstLayerMapper.buildSection(tcf2.e, items, stackCards)
                }
                if (specialFeatureSection != null) {
                    sections.add(specialFeatureSection)
                }
                val firstLayerCategories = firstLayerMapper.categories
                // The category section appears only when V is false and the mapper has categories.
                // Without the manage link each card uses the five-argument CardItem with explicit
                // nulls; with the link it uses the three-argument form.
                val categorySection = if (!tcf2.V && firstLayerCategories.isNotEmpty()) {
                    val cards = TcfMapper.categories(firstLayerCategories, firstLayerMapper.services).map { category ->
                        if (!showManageLink) {
                            CardItem(category, null, null, null, null)
                        } else {
                            CardItem(category, null, null)
                        }
                    }
                    CardSection(tcf2.g, cards, null)
                } else {
                    null
                }
                if (categorySection != null) {
                    sections.add(categorySection)
                }
                // layout falls back to FirstLayerModel.defaultLayout when x is null. This
                // completes the first layer; nothing below changes it.
                val firstLayerModel = FirstLayerModel(layout, header, footer, sections)

                // Second layer
                val secondSettings = secondLayerMapper.settings
                // The second layer reads settings through secondLayerMapper and asserts t non-null
                // a second time. Its header offers only privacy-policy and imprint links, filtered
                // for emptiness the same way as on the first layer.
                val secondTcf2 = secondSettings.t!!
                val secondLabels = secondSettings.a
                val secondLinks = listOf(
                    LinkModel.create(secondLabels.D, secondSettings.f, LinkType.PRIVACY_POLICY_LINK),
                    LinkModel.create(secondLabels.C, secondSettings.e, LinkType.IMPRINT_LINK)
                ).filter { !it.isEmpty() }
                // The second-layer description is a single trimmed text, with null becoming an
                // empty string. It gets no placeholder replacement and no joined blocks.
                val secondDescription = secondTcf2.b0?.trim() ?: ""
                val languages = ArrayList<LanguageOption>()
                // A code is kept when its uppercase form, taken with Locale.ROOT, is in
                // Languages.SUPPORTED or Languages.find resolves it. For example, "de" is checked
                // as "DE", but LanguageOption stores the original "de".
                for (language in secondSettings.q) {
                    val upper = language.uppercase(Locale.ROOT)
                    if (!Languages.SUPPORTED.contains(upper) && Languages.find(language.uppercase(Locale.ROOT)) == null) {
                        continue
                    }
                    languages.add(LanguageOption(language))
                }
                // Options are sorted by isoCode. The selector appears only with two or more
                // languages, preselecting secondSettings.d, so a single-language setup shows no
                // selector.
                val sortedLanguages = languages.sortedWith(compareBy { it.isoCode })
                val languageSelector = if (sortedLanguages.size > 1) {
                    LanguageSelector(sortedLanguages, LanguageOption(secondSettings.d))
                } else {
                    null
                }
                // The second header is always left-aligned, whereas the first header uses the
                // configured alignment or its default.
                val secondHeader = SecondLayerHeader(
                    secondTcf2.b,
                    secondDescription,
                    secondLinks,
                    SectionAlignment.LEFT,
                    secondSettings.u?.a,
                    languageSelector
                )

                val secondTheme = secondLayerMapper.theme
                val showToggles = secondLayerMapper.showToggles
                // Here M is used directly as a Boolean, so true hides deny. Save appears only when
                // showToggles is true, and accept is always present. The theme's buttons are cast
                // to ButtonStyles on each access.
                val secondDeny = if (secondTcf2.M) {
                    null
                } else {
                    ButtonModel(secondTcf2.r, ButtonType.DENY_ALL, (secondTheme.buttons as ButtonStyles).c)
                }
                val secondAccept = ButtonModel(secondTcf2.q, ButtonType.ACCEPT_ALL, (secondTheme.buttons as ButtonStyles).b)
                val secondSave = if (showToggles) {
                    ButtonModel(secondTcf2.s, ButtonType.SAVE_SETTINGS, (secondTheme.buttons as ButtonStyles).d)
                } else {
                    null
                }
                val secondPoweredBy = if (secondSettings.l) PoweredBy("Powered by Usercentrics Consent Management") else null
                // The rows have the same shape as the first layer's, except that the manage
                // position is always rowOf(null).
                val secondRows = listOfNotNull(
                    ButtonRows.rowOf(secondDeny, secondAccept),
                    ButtonRows.rowOf(null),
                    ButtonRows.rowOf(secondSave),
                    ButtonRows.rowOf(null)
                )
                // The five-slot order matches buttonOrder's layout, with the manage slot and the
                // second slot both null.
                val secondOrder = ButtonRows.rowOf(null, null, secondSave, secondDeny, secondAccept)
                    ?.let { ListUtils.copyOf(it) } ?: emptyList()
                val secondFooter = ValueTriple(secondPoweredBy, secondRows, secondOrder)

                // The first tab's sections come in this order: purposes with special purposes,
                // features with special features, then categories. Each is skipped when it has no
                // cards.
                val purposeTabSections = ArrayList<CardSection>()
                val secondData = secondLayerMapper.data
                val vendorsTitle = secondTcf2.d
                val descriptionTitle = secondTcf2.F
                // Purpose items are built with false as their second flag. Each is then wrapped
                // with a description and a vendor-count label, and gets toggles only when
                // showToggles is true. For example, an item with vendorCount 7 yields a
                // VendorCountLabel holding "7".
                val purposeCards = if (secondData.b.isEmpty()) {
                    emptyList()
                } else {
                    TcfMapper.purposes(secondData)
                        .map { TcfItem(it, false, secondLayerMapper.legitimateInterestEnabled) }
                        .map { item ->
                            val purposeDescription = PurposeDescription(item.illustrations, descriptionTitle, item.description)
                            val vendorCount = VendorCountLabel(vendorsTitle, item.vendorCount.toString())
                            val purposeDetails = PurposeDetails(purposeDescription, vendorCount)
                            val toggles = if (showToggles) secondLayerMapper.toggles(item) else null
                            CardItem(item, purposeDetails, toggles)
                        }
                }
                // Special purposes come straight from secondData.d rather than through TcfMapper.
                // Their id comes from ServicesIdStrategy.id, and they never get toggles.
                val specialPurposes = secondData.d
                val specialPurposeCards = if (specialPurposes.isEmpty()) {
                    emptyList()
                } else {
                    specialPurposes.map { purpose ->
                        val id = ServicesIdStrategy.id(purpose)
                        val purposeDescription = PurposeDescription(purpose.b, descriptionTitle, purpose.a)
                        CardItem(id, purpose.d, null, null, purposeDescription)
                    }
                }
                // The combined section is dropped only when both lists are empty. Regular purposes
                // always precede special purposes.
                val purposeTabSection = if (purposeCards.isEmpty() && specialPurposeCards.isEmpty()) {
                    null
                } else {
                    CardSection(secondTcf2.i, purposeCards + specialPurposeCards, null)
                }
                if (purposeTabSection != null) {
                    purposeTabSections.add(purposeTabSection)
                }
                // Features are mapped the same way as special purposes: an id from
                // ServicesIdStrategy, a description, and no toggles.
                val features = secondData.a
                val featureCards = if (features.isEmpty()) {
                    emptyList()
                } else {
                    features.map { feature ->
                        val id = ServicesIdStrategy.id(feature)
                        val featureDescription = PurposeDescription(feature.b, descriptionTitle, feature.a)
                        CardItem(id, feature.d, null, null, featureDescription)
                    }
                }
                // Special-feature items take showToggles, but the CardItem's third argument is
                // null, so no toggles object is attached at this point.
                val specialFeatureCards = if (secondData.c.isEmpty()) {
                    emptyList()
                } else {
                    TcfMapper.specialFeatures(secondData)
                        .map { TcfItem(it, showToggles) }
                        .map { item ->
                            CardItem(item, PurposeDescription(item.illustrations, descriptionTitle, item.description), null)
                        }
                }
                val featureTabSection = if (featureCards.isEmpty() && specialFeatureCards.isEmpty()) {
                    null
                } else {
                    CardSection(secondTcf2.e, featureCards + specialFeatureCards, null)
                }
                if (featureTabSection != null) {
                    purposeTabSections.add(featureTabSection)
                }
                val secondCategories = secondLayerMapper.categories
                val secondServices = secondLayerMapper.services
                // Both category branches pass each service's consent through toggleFor. Without
                // toggles, service contents are marked hideToggle = true and the five-argument
                // CardItem is used. With toggles, the three-argument form is used instead.
                val categoryCards = if (secondCategories.isEmpty()) {
                    emptyList()
                } else {
                    TcfMapper.categories(secondCategories, secondServices).map { category ->
                        if (!showToggles) {
                            val contents = category.services.map { service ->
                                val toggle = secondLayerMapper.toggleFor(service.consent)
                                ServiceContent(service, hideToggle = true, labelStyle = secondSettings.B, toggle = toggle)
                            }
                            CardItem(category, null, ServiceContentList(contents), category.category.description, null)
                        } else {
                            val contents = category.services.map { service ->
                                val toggle = secondLayerMapper.toggleFor(service.consent)
                                ServiceContent(service, labelStyle = secondSettings.B, toggle = toggle)
                            }
                            CardItem(category, ServiceContentList(contents), category.category.description)
                        }
                    }
                }
                val categoryTabSection = if (categoryCards.isEmpty()) {
                    null
                } else {
                    CardSection(secondTcf2.g, categoryCards, null)
                }
                if (categoryTabSection != null) {
                    purposeTabSections.add(categoryTabSection)
                }
                // The category tab is always created, even if every section above was skipped and
                // its list is empty.
                val categoryTab = LayerTab(secondTcf2.c, CategoryTabContent(purposeTabSections))

                val vendorTabSections = ArrayList<CardSection>()
                // Vendors are sorted by CoreUtils.sortByKey with VendorOrdering.DEFAULT before
                // mapping. In VendorEntry a null a defaults to false and a null e defaults to
                // true.
                val vendors = secondData.f
                val secondLabelGroup = secondLayerMapper.labels
                val vendorSection = if (vendors.isEmpty()) {
                    null
                } else {
                    val entries = CoreUtils.sortByKey(vendors, VendorOrdering.DEFAULT).map { vendor ->
                        VendorEntry(vendor.a ?: false, vendor.e ?: true, vendor)
                    }
                    val cards = entries
                        .map { TcfVendorDetails(it, secondSettings, secondLabelGroup) }
                        .map { vendorDetails ->
                            val item = vendorDetails.item
                            val vendorSettings = vendorDetails.settings
                            val consentLabel = vendorSettings.a.l
                            val vendorLabels = vendorDetails.labels
                            val linkUrl = vendorLabels.first as String
                            // The info entry needs all three conditions: t exactly true, a
                            // non-blank consent label, and a non-blank link URL. If any fails it
                            // is left out.
                            val hasLink = !consentLabel.isBlank() && !linkUrl.isBlank()
                            val vendor = vendorDetails.vendor
                            val infoEntry = if (vendor.t == true && hasLink) {
                                DetailEntry(consentLabel, InfoLink(linkUrl))
                            } else {
                                null
                            }
                            // VendorUrls.localized is called separately for each entry. Each entry
                            // exists only when the result and its own URL field (b or c) are both
                            // non-null.
                            val privacyEntry = VendorUrls.localized(vendor, vendorSettings)?.b?.let { url ->
                                DetailEntry(vendorSettings.a.D, ExternalLink(url))
                            }
                            val legitimateInterestEntry = VendorUrls.localized(vendor, vendorSettings)?.c?.let { url ->
                                DetailEntry(vendorDetails.tcf2Settings().D, ExternalLink(url))
                            }
                            // o is widened to Long for the storage record; a null stays null.
                            val maxAgeSeconds = vendor.o?.toLong()
                            val storageRecord = DataRecord(
                                maxAgeSeconds,
                                vendor.p,
                                vendor.q,
                                null,
                                vendor.r,
                                vendor.s,
                                vendorLabels.third as CookieLabels
                            )
                            val storageEntry = StorageInfoMapper(storageRecord, false).toEntry()
                            // Detail entries keep this fixed order. listOfNotNull drops any that
                            // are null, so a vendor with no URLs or retention still gets a card.
                            val detailEntries = listOfNotNull(
                                vendorDetails.purposes,
                                vendorDetails.legitimateInterests,
                                vendorDetails.specialPurposes,
                                vendorDetails.features,
                                vendorDetails.specialFeatures,
                                vendorDetails.dataCategories,
                                infoEntry,
                                privacyEntry,
                                legitimateInterestEntry,
                                storageEntry,
                                vendorDetails.retention
                            )
                            val content = ServiceContent(item.title, entries = detailEntries)
                            val toggles = if (showToggles) secondLayerMapper.toggles(item) else null
                            CardItem(item, ServiceDetails(content), toggles)
                        }
                    // The card count goes into the title through withCount; for example, 12 vendor
                    // cards pass "12".
                    val title = TcfSecondLayerMapper.withCount(secondTcf2.f, cards.size.toString())
                    CardSection(title, cards, null)
                }
                if (vendorSection != null) {
                    vendorTabSections.add(vendorSection)
                }
                val serviceSection = if (secondServices.isEmpty()) {
                    null
                } else {
                    // Hidden services are filtered out before counting, so the section title
                    // counts only visible services. Storage info is built only when usesCookies or
                    // maxAgeSeconds is non-null.
                    val cards = secondServices.filter { !it.isHidden }.map { service ->
                        val storageEntry = if (service.usesCookies == null && service.maxAgeSeconds == null) {
                            null
                        } else {
                            val cookieLabels = secondLabelGroup.third as CookieLabels
                            val storageRecord = DataRecord(
                                service.maxAgeSeconds,
                                service.usesCookies,
                                service.disclosureUrl,
                                service.disclosures,
                                null,
                                null,
                                cookieLabels
                            )
                            // This mapper gets true, whereas vendor storage entries above pass
                            // false.
                            StorageInfoMapper(storageRecord, true).toEntry()
                        }
                        val toggle = secondLayerMapper.toggleFor(service.consent)
                        val content = ServiceContent(service, storageEntry, labelStyle = secondSettings.B, toggle = toggle)
                        val serviceDetails = ServiceDetails(content)
                        // The toggle state pairs the essential flag with the consent status and
                        // exists only when showToggles is true.
                        val toggleState = if (showToggles) {
                            ToggleState(service.isEssential, service.consent.status)
                        } else {
                            null
                        }
                        CardItem(service, toggleState, serviceDetails)
                    }
                    val title = TcfSecondLayerMapper.withCount(secondTcf2.h, cards.size.toString())
                    CardSection(title, cards, null)
                }
                if (serviceSection != null) {
                    vendorTabSections.add(serviceSection)
                }
                val adTechProviders = secondLayerMapper.adTechProviders
                val adTechSection = if (adTechProviders.isEmpty()) {
                    null
                } else {
                    // Ad-tech cards always get a toggle state whose first value is false,
                    // regardless of showToggles. Their company info holds three empty strings plus
                    // provider.c.
                    val cards = adTechProviders.map { provider ->
                        val id = ServicesIdStrategy.id(provider)
                        val name = provider.b
                        val contentId = ServicesIdStrategy.id(provider)
                        val company = CompanyInfo("", "", "", provider.c)
                        val content = ServiceContent(contentId, company = company)
                        val providerDetails = ServiceDetails(content)
                        val toggleState = ToggleState(false, provider.d)
                        CardItem(id, name, "", toggleState, providerDetails)
                    }
                    // If i0 is null, the section title is null instead of a counted label.
                    val title = secondTcf2.i0?.let { TcfSecondLayerMapper.withCount(it, cards.size.toString()) }
                    CardSection(title, cards, null)
                }
                if (adTechSection != null) {
                    vendorTabSections.add(adTechSection)
                }
                // The last vendor section also carries the controller id card and footer
                val lastSection = vendorTabSections.lastOrNull()
                // If no vendor-tab section was built, no extra card or ControllerIdInfo is added
                // at all. Otherwise the last section is replaced by a copy with one added card
                // from labels h and g. For example, with vendors and services but no ad-tech
                // providers, the addition lands on the services section.
                if (lastSection != null) {
                    val cards = lastSection.cards.toMutableList()
                    val secondLocalization = secondLayerMapper.localization
                    val translationLabels = secondLocalization.a
                    cards.add(
                        CardItem(
                            "",
                            translationLabels.h,
                            null,
                            null,
                            PurposeDescription("", translationLabels.g, ""),
                            null,
                            null
                        )
                    )
                    val controllerIdInfo = ControllerIdInfo(secondLocalization.a.f, secondLayerMapper.controllerId)
                    vendorTabSections[vendorTabSections.lastIndex] = CardSection(lastSection.title, cards, controllerIdInfo)
                }
                // The vendor tab title reuses vendorsTitle, the same value used as the title of
                // each purpose's vendor-count label.
                val vendorTab = LayerTab(vendorsTitle, VendorTabContent(vendorTabSections))
                val tabs = listOf(categoryTab, vendorTab)
                // The second layer is packed into a DataGroup holding the header, footer, the two
                // tabs (category tab first) and the constant 12. ConsentLayerModel then pairs the
                // TCF theme and layer style with both layers.
                val secondLayerModel = DataGroup(secondHeader, secondFooter, tabs, 12)
                ConsentLayerModel(theme, layerStyle, firstLayerModel, secondLayerModel)
            }
            else -> throw CodedException(false)
        }
    }
}
