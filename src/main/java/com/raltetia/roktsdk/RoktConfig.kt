package com.raltetia.roktsdk

/** The partner's settings for one execute. */
class RoktConfig(val colorMode: ColorMode? = null) {
    enum class ColorMode { LIGHT, DARK, SYSTEM }
}
