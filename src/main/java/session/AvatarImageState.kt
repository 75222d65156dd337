package session

import android.net.Uri

/** An avatar image: where it loads from (none: the default avatar) and its shape. */
data class AvatarImageState(
    val uri: Uri?,
    val shape: AvatarShape,
)
