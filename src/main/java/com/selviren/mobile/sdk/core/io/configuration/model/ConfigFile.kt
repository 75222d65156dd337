package com.selviren.mobile.sdk.core.io.configuration.model

import com.selviren.mobile.sdk.core.io.configuration.model.config.Urls

/** The SDK's main configuration, as its server sends it. */
data class ConfigFile(val configuration: Configuration?)

data class Configuration(val featureToggles: FeatureToggles?, val assets: ArrayList<Urls>?)

data class FeatureToggles(val osm: FeatureToggle?)

data class FeatureToggle(val enabled: Boolean?)
