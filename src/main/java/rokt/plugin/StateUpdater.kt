/*
 * Refreshes view model state from a layout result in a fixed order: first layoutModel and plugin,
 * then pluginSlots and distributionContent, and only then updateSuccessState, which reads all of
 * them.
 */
package rokt.plugin

import app.http2.CommonUtils
import app.ui.model.Leg
import app.viewmodel.ViewModelEventBase
import rokt.model.style.PlacementBatchRequest

/**
 * Kind 0 forwards an event to the view model; any other kind takes a loaded layout
 * and refreshes the plugin state from it.
 */
internal class StateUpdater(
    private val viewModel: RoktPluginViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> viewModel.setEvent(data as ViewModelEventBase)
            else -> {
                // Any result that is not a PlacementBatchRequest is ignored.
                if (data is PlacementBatchRequest) {
                    viewModel.layoutModel = data
                    // Throws NoSuchElementException when no item has the plugin's id.
                    val plugin = data.items.first { it.id == viewModel.pluginId }
                    viewModel.plugin = plugin
                    val root = CommonUtils.findRootModel(
                        CommonUtils.mapLayoutSchema(plugin.outerLayoutSchema.schema, viewModel.visible.get())
                    )
                    // With no root model, the slots and content keep their earlier values and no
                    // new state is emitted.
                    if (root != null) {
                        viewModel.pluginSlots = root.slots
                        // The child at placementIndex must exist and be a Leg, or this line
                        // throws.
                        viewModel.distributionContent = root.getChildren()[viewModel.placementIndex] as Leg
                        viewModel.updateSuccessState()
                    }
                }
            }
        }
    }
}
