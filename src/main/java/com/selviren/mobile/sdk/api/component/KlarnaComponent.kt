/*
 * Describes the settings that every public component exposes and adds helpers on a possibly null
 * SdkComponent that report through analytics. The three update helpers all go through one private
 * function. It names the event after the setting plus "Updated" and passes the enum constant's
 * name as the message. Error logging writes one log line and, when a component is given, also
 * sends an event named after the error.
 */
package com.selviren.mobile.sdk.api.component

import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.sendEvent
import com.selviren.mobile.sdk.core.log.logError

/** A public part of the SDK, with the settings that it runs with. */
interface KlarnaComponent {
    val environment: KlarnaEnvironment?
    val region: KlarnaRegion?
    val resourceEndpoint: KlarnaResourceEndpoint?
    val products: Set<KlarnaProduct>
    val theme: KlarnaTheme?
    val eventHandler: KlarnaEventHandler?
    val loggingLevel: KlarnaLoggingLevel
    val returnURL: String?
}

/** With no component there is no SDK to run. */
fun SdkComponent?.isSdkUnavailable(): Boolean = this == null

/**
 * For example, PLAYGROUND sends an event named "environmentUpdated" with the message "PLAYGROUND".
 */
fun SdkComponent?.updateEnvironment(environment: KlarnaEnvironment) = updated("environment", environment.name)

fun SdkComponent?.updateRegion(region: KlarnaRegion) = updated("region", region.name)

fun SdkComponent?.updateResourceEndpoint(endpoint: KlarnaResourceEndpoint) = updated("resourceEndpoint", endpoint.name)

/**
 * With a null receiver no event is built and nothing fails.
 */
private fun SdkComponent?.updated(setting: String, value: String) {
    this?.let { sendEvent(it, AnalyticsEvent.create("${setting}Updated", value)) }
}

/** Logs an error of the component, with how far its instantiation got. */
fun KlarnaComponent.logComponentError(
    component: SdkComponent?,
    error: KlarnaMobileSDKError,
    instantiationSuccess: Boolean,
    instantiationAction: String,
    controllerDescription: String?
) {
    // A null description becomes an empty string through orEmpty, so the line ends in a space
    // rather than the word null.
    logError("${error.name} at $instantiationAction (instantiated: $instantiationSuccess): ${error.message} ${controllerDescription.orEmpty()}", component)
    // The event holds only the action and the message; the instantiation flag and the description
    // go to the log alone.
    component?.let { sendEvent(it, AnalyticsEvent.create(error.name, "$instantiationAction: ${error.message}")) }
}
