package tryon.text

import java.io.InputStream

/** A download that sends the stream only when the file changed: [status] is `italic` then, else `normal`. */
class FontDownloadResult(val status: FontStyleHolder, val stream: InputStream?, val etag: String?)
