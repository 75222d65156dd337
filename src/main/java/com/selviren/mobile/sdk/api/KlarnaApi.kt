package com.selviren.mobile.sdk.api

import android.content.Context
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants
import java.lang.ref.WeakReference

enum class KlarnaEnvironment(
    @get:JvmName("getValue\$klarna_mobile_sdk_basicRelease") internal val value: ConfigConstants.Environment?
) {
    PRODUCTION(ConfigConstants.Environment.PRODUCTION),
    PLAYGROUND(ConfigConstants.Environment.PLAYGROUND),
    STAGING(ConfigConstants.Environment.STAGING)
}

enum class KlarnaRegion(
    @get:JvmName("getValue\$klarna_mobile_sdk_basicRelease") internal val value: ConfigConstants.Region
) {
    EU(ConfigConstants.Region.EU),
    NA(ConfigConstants.Region.NA),
    OC(ConfigConstants.Region.OC)
}

enum class KlarnaResourceEndpoint(
    @get:JvmName("getAlternative\$klarna_mobile_sdk_basicRelease") internal val alternative: ConfigConstants.Alternative
) {
    ALTERNATIVE_1(ConfigConstants.Alternative.ALTERNATIVE_1),
    ALTERNATIVE_2(ConfigConstants.Alternative.ALTERNATIVE_2)
}

enum class KlarnaTheme { LIGHT, DARK, AUTOMATIC }

enum class KlarnaLoggingLevel { Off, Error, Verbose }

enum class KlarnaProduct {
    KLARNA_PAYMENTS, KLARNA_POST_PURCHASE;

    fun toSet(): Set<KlarnaProduct> = setOf(this)
}

/** Receives the events that a component reports to the app. */
fun interface KlarnaEventHandler {
    fun onEvent(name: String, params: Map<String, Any?>)
}

/** What every component shares: the application context and the address of the SDK's servers. */
object KlarnaMobileSDKCommon {
    /** The setting that points the SDK at its servers (a system property). */
    const val BASE_URL_PROPERTY = "com.selviren.mobile.sdk.baseUrl"

    private var context = WeakReference<Context>(null)

    fun applicationContext(): Context? = context.get()

    internal fun setApplicationContext(value: Context) {
        context = WeakReference(value.applicationContext)
    }

    internal fun baseUrl(): String? = System.getProperty(BASE_URL_PROPERTY)
}
