package app.layout

/** The first layer's layout in the banner settings: a sheet, full screen or a popup. */
interface Layout
