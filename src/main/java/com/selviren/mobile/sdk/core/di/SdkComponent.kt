/*
 * Defines the component tree. Each node answers a service from its parent unless it overrides that
 * property, so a lookup climbs the parents until some node supplies the service or the chain ends
 * in null. Events are sent through whichever analytics manager that lookup finds; when none is
 * found they are dropped without error.
 */
package com.selviren.mobile.sdk.core.di

import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import debug.Font

/** A part of a component tree: what it does not hold itself, it takes from its parent. */
interface SdkComponent {
    /**
     * Every default getter below reads through this link; a null parent ends the lookup with null.
     */
    var parentComponent: SdkComponent?
    val klarnaComponent: KlarnaComponent? get() = parentComponent?.klarnaComponent
    val analyticsManager: AnalyticsManager? get() = parentComponent?.analyticsManager
    val configManager: ConfigManager? get() = parentComponent?.configManager
    val networkManager: NetworkManager? get() = parentComponent?.networkManager
    val assetsController: AssetsController? get() = parentComponent?.assetsController
    val debugManager: Font? get() = parentComponent?.debugManager
    val optionsController: OptionsController? get() = parentComponent?.optionsController
    val permissionsController: PermissionsController? get() = parentComponent?.permissionsController
    val experimentsManager: ExperimentsManager? get() = parentComponent?.experimentsManager
    val apiFeaturesManager: ApiFeaturesManager? get() = parentComponent?.apiFeaturesManager
    val sandboxBrowserController: SandboxBrowserController? get() = parentComponent?.sandboxBrowserController
}

/** The top of a component tree. */
interface RootComponent : SdkComponent

/**
 * Because the message is null, create leaves the message key out, so the event has no params.
 */
fun Analytics.Event.createEvent(): AnalyticsEvent = AnalyticsEvent.create(eventName, null)

/**
 * With no analytics manager anywhere up the tree the event is dropped.
 */
fun sendEvent(component: SdkComponent, event: AnalyticsEvent) {
    component.analyticsManager?.send(event)
}

/**
 * Same as sendEvent, with this component as the start of the lookup.
 */
fun SdkComponent.sendAnalyticsEvent(event: AnalyticsEvent) = sendEvent(this, event)
