/*
 * Builds a share intent for one or more images and wraps it in the system chooser. A broadcast
 * intent carrying the page as JSON and the product id is passed as the chooser's callback, so the
 * receiver learns which target was picked.
 */
package sharing

import android.app.PendingIntent
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.events2.PageType
import com.zentenix.fashionsdk.tryon.compose.domain.internal.share.utils.ShareBroadcastReceiver
import kotlinx.serialization.json.Json

/**
 * Starts the system's share chooser for the images; the app the user picks is reported to
 * [ShareBroadcastReceiver] with the page and the product.
 */
object ShareLauncher {
    /**
     * The list must hold at least one image, because the first one is always read.
     */
    fun launch(context: Context, title: String?, referrer: PageType, productId: String, images: List<Uri>) {
        // One image is sent with ACTION_SEND as a single stream; two or more use
        // ACTION_SEND_MULTIPLE with the whole list.
        val share = if (images.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, images[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(images))
        }
        share.type = "image/png"
        // The clip data lists every image, the first and then the rest, so the read grant below
        // reaches each URI.
        share.clipData = ClipData.newRawUri(null, images[0]).apply { images.drop(1).forEach { addItem(ClipData.Item(it)) } }
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val callback = Intent(context, ShareBroadcastReceiver::class.java)
            .putExtra("pageIdKey", Json.encodeToString(PageType.serializer(), referrer))
            .putExtra("productIdKey", productId)
        // FLAG_MUTABLE lets the system add the chosen component to the callback;
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent with request code
        // 0.
        val sender = PendingIntent.getBroadcast(
            context, 0, callback, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        ).intentSender
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an activity.
        context.startActivity(Intent.createChooser(share, title, sender).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
