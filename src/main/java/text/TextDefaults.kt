package text

import rokt.model.style.ButtonLayout

object TextDefaults {
    /**
     * No placeholder resolved.
     */
    object NotFound : ButtonLayout
}
