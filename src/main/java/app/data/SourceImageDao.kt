package app.data

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import app.consent.mediation.DialogShowListener
import app.core.LayerDisplay
import app.dialog.ConsentDialog
import app.layout.PopupStyle
import app.model2.BannerSettings
import com.usercentrics.sdk.UserDecision
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.UsercentricsUserInteraction
import com.usercentrics.sdk.ui.PredefinedUIResponse
import consentsdk.ConsentSdkImpl
import consenttypes.ConsentType
import de.brisaren.mobile.app.R

/**
 * The consent banner on [activity]: a dialog listing the services, whose buttons store the user's
 * decision and hand the response to [callback]. Closing it without a choice answers NO_INTERACTION.
 */
class SourceImageDao(val activity: Activity, val settings: BannerSettings?) {
    var callback: ((Any?) -> Unit)? = null

    /** The second layer lets each service be switched and saved; the first only lists them. */
    fun show(display: LayerDisplay, sdk: ConsentSdkImpl) {
        val dialog = ConsentDialog(activity)
        dialog.setContentView(R.layout.consent_banner)
        val secondLayer = display.style == PopupStyle.SECOND_LAYER
        val consents = sdk.getConsents()
        val boxes = consents.map { consent ->
            CheckBox(activity).apply {
                text = consent.e
                isChecked = consent.b
                isEnabled = secondLayer && !consent.g
                dialog.requireViewById<LinearLayout>(R.id.consent_services).addView(this)
            }
        }
        fun answer(interaction: UsercentricsUserInteraction, result: List<UsercentricsServiceConsent>) {
            dialog.dismiss()
            callback?.invoke(PredefinedUIResponse(interaction, result, sdk.getControllerId()))
        }
        dialog.requireViewById<View>(R.id.consent_accept_all).setOnClickListener {
            answer(UsercentricsUserInteraction.ACCEPT_ALL, sdk.acceptAll(ConsentType.EXPLICIT))
        }
        dialog.requireViewById<View>(R.id.consent_deny_all).setOnClickListener {
            answer(UsercentricsUserInteraction.DENY_ALL, sdk.denyAll(ConsentType.EXPLICIT))
        }
        dialog.requireViewById<View>(R.id.consent_save).apply {
            visibility = if (secondLayer) View.VISIBLE else View.GONE
            setOnClickListener {
                val decisions = consents.zip(boxes) { consent, box -> UserDecision(consent.a, box.isChecked) }
                answer(UsercentricsUserInteraction.GRANULAR, sdk.saveDecisions(decisions, ConsentType.EXPLICIT))
            }
        }
        dialog.setOnCancelListener { answer(UsercentricsUserInteraction.NO_INTERACTION, sdk.getConsents()) }
        // Sheets and bottom popups sit at the bottom, a centred popup in the middle, the rest fill the screen.
        val full = display.style == PopupStyle.FULL || secondLayer
        val gravity = if (display.style == PopupStyle.POPUP_CENTER || full) Gravity.CENTER else Gravity.BOTTOM
        // Once shown, the layer is capped at 80% of the screen's height, kept at this gravity.
        dialog.requireViewById<View>(R.id.ucBannerContainer).tag = gravity
        dialog.setOnShowListener(DialogShowListener(dialog, false))
        dialog.show()
        dialog.window?.setGravity(gravity)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, if (full) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
