package app.core3

/** The crash reporter's holder of the app's context, from which the development platform is detected. */
class ExtraHolder(@JvmField val appContext: Any?)
