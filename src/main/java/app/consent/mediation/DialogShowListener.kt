/*
 * Runs when the consent dialog is shown. It reads a gravity stored as the banner container's tag
 * and posts an EdgeToEdgeRunnable for the container's first child, so the work runs later on the
 * view's message queue.
 */
package app.consent.mediation

import android.content.DialogInterface
import android.view.ViewGroup
import app.dialog.ConsentDialog
import de.brisaren.mobile.app.R

class DialogShowListener(
    private val dialog: ConsentDialog,
    private val edgeToEdge: Boolean
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        val container = this.dialog.findViewById<ViewGroup>(R.id.ucBannerContainer)
        // A missing tag or a tag that is not an Int becomes -1, so nothing is posted.
        val gravity = (container?.tag as? Int) ?: -1
        if (gravity < 0) return
        val view = container?.getChildAt(0) ?: return
        val runnable = EdgeToEdgeRunnable(this.edgeToEdge, this.dialog, view, gravity)
        view.post(runnable)
    }
}
