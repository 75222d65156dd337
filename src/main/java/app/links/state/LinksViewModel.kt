/*
 * Holds one layer's data and settings and exposes its UI state as lazy properties, each computed
 * on first read by a LinkSupplier, StateSupplier or SettingsSupplier chosen by its kind number and
 * then cached. The suppliers read back through this owner, so some lazies force others: content
 * reads headerImage and items, and moreLabel reads shortMessage. User actions either dispatch link
 * actions through events or open the more-information screen.
 */
package app.links.state

import app.tryon.storage.DaoHolder
import analytics.EventTracker
import app.model2.Layout2
import common.toAction
import config.LayerConfig
import defaults.UiDefaults
import app.support2.TaggedHolder
import handlers.HandlerHolder
import layers.LayerType
import model.ActionType
import model.LayerOptions
import model.Shadow
import requests.MoreInformationRequest
import suppliers.SettingsSupplier
import theme.LayerTheme
import app.core3.FontCacheStore
import tracking.TrackerHolder
import ui.AnalyticsEvent
import app.consent.mediation.FirstLayerStyleSettings
import ui.LayerStyleSettings
import ui.LinksSettings
import ui.NavigationHandler

class LinksViewModel(
    val layout: Layout2,
    val layerData: Shadow,
    val linkActions: DaoHolder,
    val config: LayerConfig,
    val theme: LayerTheme,
    styleSettings: FirstLayerStyleSettings?,
    layerStyle: LayerStyleSettings?,
    val linksSettings: LinksSettings,
    val events: TaggedHolder,
    val toggleMediator: FontCacheStore,
    val useAlternateItems: Boolean,
    val options: LayerOptions,
    index: Int?,
) {
    // whether the full message is shown instead of the short one
    var isExpanded: Boolean = false

    /**
     * Starts from the layer settings but can be changed later; its current value goes into each
     * MoreInformationRequest.
     */
    var toggleState: Boolean? = layerData.layerSettings.toggleState

    /**
     * Null whenever shortMessage is null, because its supplier reads shortMessage first.
     */
    val moreLabel: Lazy<Any?> = lazy(LinkSupplier(this, 6))

    val layerStyleState: Lazy<Any?> = lazy(SettingsSupplier(styleSettings, layerStyle, this, 19))

    /**
     * The first read also computes headerImage and items.
     */
    val content: Lazy<Any?> = lazy(StateSupplier(this, styleSettings, 0))

    val items: Lazy<Any?> = lazy(LinkSupplier(this, 2))

    val title: Lazy<Any?> = lazy(StateSupplier(this, styleSettings, 3))

    /**
     * Kind 7 falls to the supplier's else branch and gives whether layout is a PopupLayout.
     */
    val isPopup: Lazy<Any?> = lazy(LinkSupplier(this, 7))

    val shortMessage: Lazy<Any?> = lazy(StateSupplier(this, styleSettings, 2))

    val message: Lazy<Any?> = lazy(StateSupplier(this, styleSettings, 1))

    val links: Lazy<Any?> = lazy(LinkSupplier(this, 5))

    val headerImage: Lazy<Any?> = lazy(LinkSupplier(this, 0))

    /**
     * Building sections calls toggleMediator.finishGroup once per section, and the lazy keeps that
     * to a single run.
     */
    val sections: Lazy<Any?> = lazy(LinkSupplier(this, 1))

    /**
     * The full message when there is no short one or the view is expanded, otherwise the short message.
     */
    fun messageState(): MessageTextState {
        // With no short message the full one is used whatever isExpanded is; with one, the full
        // message shows only when expanded.
        val value = shortMessage.value as MessageTextState?
        return if (value == null) {
            message.value as MessageTextState
        } else if (isExpanded) {
            message.value as MessageTextState
        } else {
            (shortMessage.value as MessageTextState?)!!
        }
    }

    fun onAction(type: ActionType) {
        // Only the first three ordinals do anything; any other action type is ignored.
        when (type.ordinal) {
            0 -> events.dispatch(toAction(linkActions.openPrimaryLink(LayerType.FIRST_LAYER)))
            1 -> events.dispatch(toAction(linkActions.openSecondaryLink(LayerType.FIRST_LAYER)))
            2 -> openMoreInformation(null)
            else -> Unit
        }
    }

    /**
     * onAction always passes a null index.
     */
    fun openMoreInformation(index: Int?) {
        val request = MoreInformationRequest(toggleState, index)
        // With no navigation handler the request is dropped, but the tracking below still runs.
        val handler = (events.holder as HandlerHolder).handler as NavigationHandler?
        handler?.navigate(request)
        // without a registered tracker the default one is used
        val tracker: EventTracker = TrackerHolder.tracker ?: UiDefaults(29)
        tracker.track(AnalyticsEvent.MORE_INFORMATION_LINK)
    }
}
