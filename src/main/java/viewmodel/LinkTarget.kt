package viewmodel

/** Where a link of the layout opens: in a custom tab, in the browser, or by the partner. */
enum class LinkTarget { INTERNAL, EXTERNAL, CUSTOM }
