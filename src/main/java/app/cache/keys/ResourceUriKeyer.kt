package app.cache.keys

import I4.b_2
import M4.o_2
import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

/** Produces cache keys for `android.resource://` URIs, which include the current UI mode. */
internal class ResourceUriKeyer : b_2<Uri> {

    override fun a(data: Uri, options: o_2): String {
        // Only resource URIs vary with night mode, so only they append the masked uiMode bits to
        // the key.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${options.a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            "$data"
        }
    }
}
