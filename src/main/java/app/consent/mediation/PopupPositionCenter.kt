package app.consent.mediation

import app.layout.Layout
import app.settings.PopupPosition

/** A popup first layer at [position]. */
class PopupPositionCenter(val position: PopupPosition) : Layout
