package com.selviren.mobile.sdk.core.io.configuration.model.config

import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants

/** The addresses of one asset, one per alternative, environment and region. */
data class Urls(val name: String?, val urls: ArrayList<AlternativeUrl>?)

fun findUrls(assets: List<Urls>, name: ConfigConstants.UrlNames): Urls? = assets.firstOrNull { it.name == name.value }
