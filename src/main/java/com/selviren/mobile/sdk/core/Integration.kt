package com.selviren.mobile.sdk.core

/** The integration that a component tree serves. */
enum class Integration { OSM, POST_PURCHASE }
