/*
 * Holds the values that name environments, regions, alternatives and asset addresses in the
 * configuration; configName is the text matched against the configuration, while Alternative is
 * matched by its constant name.
 */
package com.selviren.mobile.sdk.core.io.configuration.model

object ConfigConstants {
    enum class Environment(val configName: String) { PRODUCTION("production"), PLAYGROUND("playground"), STAGING("staging") }

    enum class Region(val configName: String) { EU("eu"), NA("na"), OC("oc") }

    enum class Alternative { ALTERNATIVE_1, ALTERNATIVE_2 }

    sealed class UrlNames(val value: String) {
        sealed class Assets(value: String) : UrlNames(value) {
            object PostPurchaseWrapper : Assets("postPurchaseWrapper")
        }
    }
}
