package app.tryonconfig

import app.dataprovider.PlatformZentenixDataProvider
import app.mode.PlatformZentenixMode

/** How one try-on is presented, and what the data provider holds for it. */
class TryOnConfiguration(
    val mode: PlatformZentenixMode,
    val dataProvider: PlatformZentenixDataProvider?,
)
