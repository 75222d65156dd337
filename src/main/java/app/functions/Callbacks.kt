package app.functions

/** The function types that the try-on code implements under these names. */
typealias Callback0 = () -> Unit

typealias Callback2 = (Any?, Any?) -> Any?
