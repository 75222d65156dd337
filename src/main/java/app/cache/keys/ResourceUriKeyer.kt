package app.cache.keys

import coil.key.Keyer
import coil.request.Options
import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

/** Produces cache keys for `android.resource://` URIs, which include the current UI mode. */
internal class ResourceUriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        // Only resource URIs vary with night mode, so only they append the masked uiMode bits to
        // the key.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            "$data"
        }
    }
}
