package app.images

/** An image that Dart's data provider knows: its id and address. */
class ImageItem(val id: String, val url: String)
