/*
 * Forwards view clicks to the view model as a DENY_ALL_LINK layer tap. Both type branches send the
 * same event, so type does not change the outcome.
 */
package consent.ui

import android.view.View

import events.LayerEvent

import app.links.state.LinksViewModel

internal class DenyAllClickListener(
    private val viewModel: LinksViewModel,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> viewModel.handleLayerTap(LayerEvent.DENY_ALL_LINK)
            else -> viewModel.handleLayerTap(LayerEvent.DENY_ALL_LINK)
        }
    }
}
