/*
 * Wraps a sheet's composable block so that the sheet itself serves as the activity-result registry
 * owner for everything the block composes.
 */
package app.sheetcontent

import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.ComposableLambda
import app.screens.content
import app.state.Composer
import app.zentenix.ui.ZentenixBottomSheet

/** A sheet's content: the block, with the sheet as activity-result registry owner. */
class SheetContent(kind: Int, private val sheet: ZentenixBottomSheet, private val block: ComposableLambda) : app.functions.Callback2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).content(changed as Int) {
            // Launchers remembered inside the block, such as the photo picker, register with the
            // sheet's registry instead of the activity's.
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides sheet) { block.invoke(androidx.compose.runtime.currentComposer, 0) }
        }
        return Unit
    }
}
