package app.auth

import analytics.AnalyticsService

/** The analytics service, made when first used. */
class AnalyticsServiceHolder(@JvmField val lazyService: Lazy<AnalyticsService?>)
