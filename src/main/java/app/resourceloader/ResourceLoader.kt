/*
 * Keeps the try-on resources in composition by hand, building them again only when the
 * configuration differs from the one the composer saw last.
 */
package app.resourceloader

import android.content.res.AssetManager
import app.configuration.ZentenixConfiguration
import app.resources.ZentenixResources
import app.state.Composer

object ResourceLoader {
    /** The resources for this configuration, kept across recompositions while it stays the same. */
    fun rememberResources(configuration: ZentenixConfiguration, assets: AssetManager, composer: Composer): ZentenixResources {
        composer.startReplaceGroup(-1309211213)
        val changed = composer.changed(configuration)
        var value = composer.rememberedValue()
        // Empty means nothing is remembered at this spot yet, as on the first composition.
        if (changed || value === Composer.Empty) {
            value = ZentenixResources(configuration.language, assets)
            composer.updateRememberedValue(value)
        }
        composer.endReplaceGroup()
        return value as ZentenixResources
    }
}
