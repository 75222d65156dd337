package com.selviren.mobile.sdk.core.io.osm.configuration

/** An on-site messaging placement: the content to show. */
data class PlacementConfig(val content: String?)
