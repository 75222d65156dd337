/*
 * Holds the plugin's layout, content, slots, dark mode flag and custom state, and turns UI events
 * into effects, layout reloads, viewed signals or diagnostics. A layout load fills layoutModel,
 * plugin, pluginSlots and distributionContent through StateUpdater. After that, updateSuccessState
 * combines these fields into a State, so it needs those lateinit fields to be set first. Custom
 * state lives in a map that is held through the saved state handle. Errors go to the base handler
 * and are then reported as diagnostics.
 */
package rokt.plugin

import androidx.lifecycle.SavedStateHandle
import app.core.RoktUtils
import app.diagnostics.Severity
import app.helpers.AppHelpers
import app.http2.CommonUtils
import app.model2.SlotDefaults
import de.DiagnosticRepository
import de.LayoutRepository
import de.RoktSignalViewedRepository
import app.ui.model.Leg
import app.ui.model.ResponsiveState
import app.viewmodel.BaseViewModel
import app.viewmodel.CloseButtonEvent
import app.viewmodel.DarkModeChangedEvent
import app.viewmodel.ResponseButtonSelected
import app.viewmodel.SetCustomState
import app.viewmodel.SlotSelected
import app.viewmodel.UiException
import app.viewmodel.UrlEvent
import app.viewmodel.ViewModelEventBase
import plugin.model.PluginModel
import rokt.model.style.PlacementBatchRequest
import java.util.concurrent.atomic.AtomicBoolean

internal class RoktPluginViewModel(
    val roktLayoutRepository: LayoutRepository,
    val roktDiagnosticRepository: DiagnosticRepository,
    val roktSignalViewedRepository: RoktSignalViewedRepository,
    val placementIndex: Int,
    val pluginId: String,
    savedState: SavedStateHandle?
) : BaseViewModel<LinkSelection, State>() {
    /**
     * Holds the dark mode flag set by DarkModeChangedEvent. Both StateUpdater and
     * updateSuccessState read it.
     */
    val visible = AtomicBoolean(false)
    /**
     * The map comes from a state holder built on savedState, with DefaultFactory.emptyMap giving
     * an empty initial map.
     */
    private val customStateMap: MutableMap<String, Int> by AppHelpers.createStateHolder(savedState, DefaultFactory.emptyMap)
    lateinit var layoutModel: PlacementBatchRequest
    lateinit var distributionContent: Leg
    lateinit var plugin: PluginModel
    /**
     * Starts as SlotDefaults.initialSlots(1) until a loaded layout replaces it with the root
     * model's slots.
     */
    var pluginSlots: List<Any?> = SlotDefaults.initialSlots(1)

    val isLayoutModelInitialized: Boolean
        get() = ::layoutModel.isInitialized

    fun updateSuccessState() {
        val distributionContent = distributionContent
        val plugin = plugin
        // The count is the plugin's number of slots, and placementIndex must be below it or the
        // slot lookup on the next lines throws.
        val layoutDuplicationCount = plugin.slots.size
        val slots = pluginSlots
        val copyAppearance = plugin.slots[placementIndex].c()?.a()
        // A slot with no appearance gives an empty explicit map.
        val explicitMap = copyAppearance?.a() ?: emptyMap()
        val defaultAppearanceTokenMap = CommonUtils.mapScreenTypes(plugin.outerLayoutSchema.schema.getAllScreenConfigs())
        val customStateMap = customStateMap
        val isDarkMode = visible.get()
        val componentState = ResponsiveState(
            placementIndex,
            layoutDuplicationCount,
            defaultAppearanceTokenMap,
            explicitMap,
            slots,
            isDarkMode,
            customStateMap
        )
        setSuccessState(
            State(
                distributionContent,
                componentState
            )
        )
    }

    override fun handleError(exception: Throwable) {
        super.handleError(exception)
        // After the base handling, the error is also reported as a diagnostic in a separate
        // launch.
        safeLaunchWithCatch { ReportErrorCoroutine(this@RoktPluginViewModel, exception).invoke() }
    }

    override suspend fun handleEvents(event: ViewModelEventBase) {
        when {
            // Forward the selected URL as an effect
            event is UrlEvent -> setEffect(EffectFactory(event, 0))
            // Same here, just forward over
            event is ResponseButtonSelected -> setEffect(EffectFactory(event, 1))
            event is DarkModeChangedEvent -> {
                // The flag is set before the reload starts because StateUpdater reads it when it
                // maps the schema for the new result.
                visible.set(event.isDarkMode)
                // Recalculate mapped styles when darkMode changes
                safeLaunch { LoadLayoutCoroutine(this@RoktPluginViewModel).invoke() }
            }
            // Closing sends the CloseSelected effect produced by DefaultFactory.noOp.
            event is CloseButtonEvent -> setEffect(DefaultFactory.noOp)
            event is SlotSelected -> {
                // Slot selection does nothing until a layout has loaded. After that, an item whose
                // id equals pluginId must exist, or first throws.
                if (::layoutModel.isInitialized) layoutModel
                    .items
                    .first { plugin -> plugin.id == pluginId }
                    .let { plugin ->
                        val slotCreative = plugin.slots[event.slotIndex].c()?.a()
                        // Missing creative data gives empty strings for the instance guid and
                        // creative id, and the viewed signal is still sent.
                        val instanceGuid = slotCreative?.d() ?: ""
                        val creativeId = slotCreative?.g() ?: ""
                        val sessionId = layoutModel.context.sessionId
                        roktSignalViewedRepository.setPlacementViewed(
                            layoutModel.placementId,
                            creativeId,
                            instanceGuid,
                            sessionId,
                            emptyList(),
                            emptyList(),
                            event.signalData
                        )
                    }
            }
            event is SetCustomState -> {
                // Writing an existing key replaces its value. The state is rebuilt at once, which
                // reads the lateinit plugin and distributionContent, so a layout must already have
                // loaded.
                customStateMap[event.key] = event.value
                updateSuccessState()
            }

            event is UiException -> {
                val message = RoktUtils.describeError(event.throwable)
                // UI exceptions are reported at VIEW severity with request type 2, using the
                // placement id of the loaded layout.
                AppHelpers.launchInContext(
                    errorRepository = roktDiagnosticRepository,
                    severity = Severity.VIEW,
                    message = message,
                    requestType = 2,
                    placementId = layoutModel.placementId
                )
            }
        }
    }
}
