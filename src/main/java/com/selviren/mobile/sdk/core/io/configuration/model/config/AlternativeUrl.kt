/*
 * Describes one address entry of the configuration and picks the first entry that fits the
 * requested settings, treating a null setting as a wildcard; for example, findUrl(urls, null,
 * PRODUCTION, EU) returns the first entry with environment "production" and region "eu", whatever
 * its alternative.
 */
package com.selviren.mobile.sdk.core.io.configuration.model.config

import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.EndPointUrl

data class AlternativeUrl(val alternative: String?, val environment: String?, val region: String?, val endpoint: EndPointUrl?)

/** The address for these settings; a setting that is null matches any. */
fun findUrl(
    urls: List<AlternativeUrl>,
    alternative: ConfigConstants.Alternative?,
    environment: ConfigConstants.Environment?,
    region: ConfigConstants.Region?
): AlternativeUrl? = urls.firstOrNull {
    (alternative == null || it.alternative == alternative.name) &&
        (environment == null || it.environment == environment.configName) &&
        (region == null || it.region == region.configName)
}
