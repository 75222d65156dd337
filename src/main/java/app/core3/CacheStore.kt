package app.core3

/** Keeps a cell's image view together with its pending image request. */
class CacheStore {
    var imageView: Any? = null
    var disposable: Any? = null
}
