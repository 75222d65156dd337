/*
 * Joins an endpoint's parts into a URL; no host yields null, no scheme means https.
 */
package com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints

data class EndPointUrl(val scheme: String?, val host: String?, val path: String?)

fun EndPointUrl.toUrlString(): String? = host?.let { "${scheme ?: "https"}://$it${path.orEmpty()}" }
