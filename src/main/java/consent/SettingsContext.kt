/*
 * Keeps the settings, an optional PageBlock and an optional DaoHolder in private fields, with LEFT
 * as a companion default position.
 */
package consent

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import app.tryon.storage.DaoHolder
import style.Color
import app.timeline.PageBlock

class SettingsContext(
    private val settings: UsercentricsSettings,
    private val consentHelper: PageBlock?,
    private val storage: DaoHolder?
) {

    companion object {

        private val defaultPosition: Color = Color.LEFT
    }
}
