/*
 * Two singleton Layout values and a two-valued popup position.
 */
package app.settings

import app.layout.Layout

object FirstLayerSheet : Layout

object FirstLayerFull : Layout

enum class PopupPosition { CENTER, BOTTOM }
