package text

import rokt.model.style.ButtonLayout

/**
 * A text left empty until the placement fills it (the offer position).
 */
class TextEmpty : ButtonLayout
