/*
 * Shows the try-on UI in a bottom sheet dialog tied to a FragmentActivity and a SessionProvider.
 * Construction sets up the sheet behavior and starts three flow collections on the dialog's
 * lifecycleScope: non-null TryOnEvents passed through a FlowMapper, non-null session ids, and the
 * events of a lazily created EventSource. setComposeContent wraps a caller's lambda in
 * SheetContent and installs it in a ComposeHostView as the dialog's content view. Activity results
 * started from the sheet go to its own SheetActivityResultRegistry, which the ResultRegistryOwner
 * interface exposes.
 */
package app.zentenix.ui

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.BaseBottomSheetDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.core.LazyValue
import app.eventsource.EventSource
import app.functions.Callback2
import app.misc.FlowMapper
import app.misc.ValueFactory
import app.platform.ComposeHostView
import app.platform.CompositionStrategies
import app.results.ResultRegistry
import app.results.ResultRegistryOwner
import app.screens.ScreenUtils
import app.session.SessionProvider
import app.sheetcontent.SheetContent
import app.sheetflows.ConfigEventCollector
import app.sheetflows.SessionCollector
import app.sheetflows.SheetActivityResultRegistry
import app.sheetflows.SheetConfigCollector
import app.sheetflows.SheetLazyFactory
import app.tryonstate.TryOnEvents
import de.brisaren.mobile.app.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ZentenixBottomSheet(
    @JvmField val activity: FragmentActivity,
    @JvmField val session: SessionProvider,
) : BaseBottomSheetDialog(R.style.ZentenixBottomSheetDialogTheme, activity),
    ResultRegistryOwner {

    /**
     * Initialized before the init block runs, because it is declared above it.
     */
    @JvmField
    val configLazy: LazyValue = ScreenUtils.createLazy(ValueFactory(13))

    @JvmField
    val screenSettings: LazyValue

    @JvmField
    val resultRegistry: SheetActivityResultRegistry

    init {
        // Reading value at the end of init forces this lazy, so the EventSource is created during
        // construction and not on first use elsewhere.
        val eventSourceLazy = ScreenUtils.createLazy(SheetLazyFactory(this, 0))
        // screenSettings is read through value by the sheet variants of ZentenixScreenContent.
        screenSettings = ScreenUtils.createLazy(SheetLazyFactory(this, 1))
        resultRegistry = SheetActivityResultRegistry(this, 0)
        // The sheet behavior is configured before any collector starts: it fits its content, skips
        // the collapsed state and cannot be dragged.
        sheetBehavior().setState(3)
        sheetBehavior().skipCollapsed = true
        sheetBehavior().setFitToContents(true)
        sheetBehavior().isDraggable = false

        // Null events are dropped before mapping. All three collections run in lifecycleScope, so
        // they are cancelled when the dialog's lifecycle is destroyed.
        val eventFlow = TryOnEvents.events.filterNotNull()
        FlowMapper(eventFlow, 2)
            .onEach(SheetConfigCollector(this, null))
            .launchIn(lifecycleScope)

        session
            .sessionId
            .filterNotNull()
            .onEach(SessionCollector(this, null))
            .launchIn(lifecycleScope)

        (eventSourceLazy.value as EventSource)
            .events
            .onEach(ConfigEventCollector(2, null))
            .launchIn(lifecycleScope)
    }

    /**
     * Returns the same registry instance that was created in init.
     */
    override val activityResultRegistry: ResultRegistry get() = resultRegistry

    fun setComposeContent(content: Callback2) {
        val viewContext: Context = context
        val composeView = ComposeHostView(viewContext)
        // The composition is disposed when the view detaches from its window.
        composeView.setViewCompositionStrategy(CompositionStrategies.disposeOnDetach)
        val block = content as ComposableLambda
        // The caller's Callback2 must also be a ComposableLambda, or the cast throws.
        val sheetContent = SheetContent(2, this, block)
        @Suppress("UNCHECKED_CAST")
        composeView.setContent(composableLambdaInstance(1714773195, true, sheetContent) as @Composable () -> Unit)
        // Each call builds a new ComposeHostView and replaces the dialog's whole content view.
        setContentView(composeView)
    }
}
