package G4

import android.net.Uri
import coil.key.Keyer
import coil.request.Options

// Declaration only (see src/shim/README.md): a minified lambda group that execute's image loader
// registers for Uri, not identified yet.
class a_2(private val kind: Int) : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String? = error("not in the build")
}
