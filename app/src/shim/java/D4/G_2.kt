package D4

import coil.ImageLoader
import coil.decode.Decoder
import coil.fetch.SourceResult
import coil.request.Options

// Declaration only (see src/shim/README.md): a minified image decoder of execute's image loader,
// not identified yet.
class G_2 : Decoder.Factory {
    override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder? = error("not in the build")
}
