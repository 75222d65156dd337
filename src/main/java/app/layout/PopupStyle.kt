package app.layout

/** How a consent layer is laid over the activity. */
enum class PopupStyle { SHEET, FULL, POPUP_CENTER, POPUP_BOTTOM, SECOND_LAYER }
