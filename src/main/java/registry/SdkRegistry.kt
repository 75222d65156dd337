package registry

import app.analytics.AnalyticsTracker
import app.auth.AnalyticsServiceHolder

/** The try-on's shared services, set up by its plug-in. */
object SdkRegistry {
    @JvmField
    var eventTracker: AnalyticsTracker? = null

    @JvmField
    var analyticsServiceHolder: AnalyticsServiceHolder? = null
}
