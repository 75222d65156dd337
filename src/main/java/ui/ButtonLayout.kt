package ui

import de.brisaren.mobile.app.KlarnaOSMViewExtended

/** Runs one small task on [target]; [kind] 3 reports the height [value] of an on-site messaging view. */
class ButtonLayout(private val target: Any, private val value: Int, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3) KlarnaOSMViewExtended.reportHeight(target as KlarnaOSMViewExtended, value)
    }
}
