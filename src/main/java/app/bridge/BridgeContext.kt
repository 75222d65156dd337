package app.bridge

/** What the banner handlers reach the host through: [provider] hands out the current activity. */
class BridgeContext(val provider: Any)
