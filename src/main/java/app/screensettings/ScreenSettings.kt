package app.screensettings

import app.mode.PlatformZentenixMode

/** What a screen needs from its host: how it is presented and how to close it. */
class ScreenSettings(val mode: PlatformZentenixMode, val close: () -> Unit)
