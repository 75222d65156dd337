/*
 * Runs one of twenty fixed routines, chosen by kind, against target when invoked, and returns that
 * routine's result as Any?. Each routine casts target to the type it needs, so every kind must be
 * paired with a matching target. The routines are unrelated: they read or reset state, decode a
 * bitmap, build a handler map, Room queries and an HTTP client, and relaunch the activity. Kind 11
 * is the only branch that reuses another, evaluating kind 14 on a nested instance.
 */
package app.flow.mapping

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.State
import androidx.compose.ui.node.currentValueOf
import androidx.exifinterface.media.ExifInterface
import androidx.room.RoomSQLiteQuery
import app.banner.BannerLayerHandler
import app.banner.ClearUserSessionHandler
import app.banner.CmpChannelHandler
import app.banner.DefaultMethodHandler
import app.banner.EmptyBannerLayerHandler
import app.banner.IsReadyHandler
import app.banner.MethodHandler
import app.banner.UserHandler
import app.channel.ResultCallback
import app.common.BrowserRef
import app.download.DownloadLauncher
import app.http.ApiSettings
import app.http.config.ClientPluginConfig
import app.http.intercept.RequestInterceptor
import app.http.setup.DefaultPluginConfig
import app.imagedb.GeneratedImageDaoImpl
import app.imagedb.ImageTable
import app.images.GeneratedImageRepository
import app.operationdb.GeneratedOperationDaoImpl
import app.operationdb.GeneratedOperationSource
import app.operations.GeneratedOperationRepository
import app.pairs.SlotPair
import app.plugin.PluginContext
import app.provider.ValueSource
import app.request.RequestHolder
import app.section.ItemSection
import app.session.ResettableController
import app.share.RoutineDeprecationError
import app.slots.SlotConfig
import app.supportlist.LocalSupportListStyle
import app.supportlist.SupportListView
import app.vm.StatefulViewModel
import app.vm.VmState
import coil.compose.AsyncImagePainter
import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import coil.decode.ExceptionCatchingSource
import coil.decode.ExifData
import coil.decode.ExifInterfaceInputStream
import coil.decode.ExifUtils
import coil.decode.ResourceMetadata
import coil.decode.supports
import coil.size.Scale
import coil.size.Size
import coil.util.toPx
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.plugin
import kotlin.math.roundToInt
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import okio.buffer

class DispatchLambda(val target: Any, val kind: Int) : Function0<Any?> {
    /**
     * Any kind outside 0 to 18 falls to the else branch, which expects a Compose State and reports
     * whether it holds a non-null value.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> run {
            (target as AsyncImagePainter).request
        }
        // Clears the controller's current value, then resets its tracker, and returns Unit rather
        // than a value.
        1 -> run {
            val controller = target as ResettableController
            controller.current = null
            controller.tracker.reset()
            Unit
        }
        // Decodes the image in two passes. A bounds-only pass reads dimensions and MIME type from
        // a peeked copy; config, sampling and density scaling are then derived, and a final pass
        // consumes the source. EXIF flip and rotation are applied afterwards on a fresh bitmap.
        2 -> run {
            val outOptions = BitmapFactory.Options()
            val decoder = target as BitmapFactoryDecoder
            val imageSource = decoder.source
            // ExceptionCatchingSource keeps an exception raised while reading in its exception
            // property. The checks after each pass rethrow it, because decodeStream reports
            // failure only through a null result.
            val safeSource = ExceptionCatchingSource(imageSource.source())
            val safeBufferedSource = safeSource.buffer()

            // Read only the bounds first, from a peeked copy so the source stays unconsumed.
            outOptions.inJustDecodeBounds = true
            BitmapFactory.decodeStream(safeBufferedSource.peek().inputStream(), null, outOptions)
            safeSource.exception?.let { throw it }
            outOptions.inJustDecodeBounds = false

            val outMimeType = outOptions.outMimeType
            // EXIF is read, again from a peek, only for MIME types the orientation policy
            // supports; otherwise ExifData.NONE is used.
            val exifData = if (decoder.exifOrientationPolicy.supports(outMimeType)) {
                val exif = ExifInterface(ExifInterfaceInputStream(safeBufferedSource.peek().inputStream()))
                ExifData(isFlipped = exif.isFlipped, rotationDegrees = exif.rotationDegrees)
            } else {
                ExifData.NONE
            }
            safeSource.exception?.let { throw it }

            outOptions.inMutable = false
            val options = decoder.options
            options.colorSpace?.let { outOptions.inPreferredColorSpace = it }
            outOptions.inPremultiplied = options.premultipliedAlpha

            val rotationDegrees = exifData.rotationDegrees
            var config: Bitmap.Config? = options.config
            val isFlipped = exifData.isFlipped
            // Transformations are applied later on a new bitmap, which a hardware config can't be drawn into.
            if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // RGB_565 is chosen only for JPEG, which has no alpha channel, and only when ARGB_8888
            // was the config, so a PNG keeps ARGB_8888 even with allowRgb565.
            if (options.allowRgb565 && config == Bitmap.Config.ARGB_8888 && outOptions.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // A source that the bounds pass reported as RGBA_F16 keeps that wide format unless
            // HARDWARE was requested.
            outOptions.inPreferredConfig =
                if (outOptions.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

            val metadata = imageSource.metadata
            val context = options.context
            val size = options.size
            // A resource decoded at original size is not sampled; BitmapFactory scales it from the
            // resource's density to the screen density.
            if (metadata is ResourceMetadata && size == Size.ORIGINAL) {
                outOptions.inSampleSize = 1
                outOptions.inScaled = true
                outOptions.inDensity = metadata.density
                outOptions.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else if (outOptions.outWidth > 0 && outOptions.outHeight > 0) {
                val outWidth = outOptions.outWidth
                val outHeight = outOptions.outHeight
                // For 90 or 270 degrees, the stored width and height are swapped so the target
                // size is compared with the image as shown; a stored 3000x4000 image rotated 90
                // degrees is treated as 4000x3000.
                val transposed = rotationDegrees == 90 || rotationDegrees == 270
                val srcWidth = if (transposed) outHeight else outWidth
                val srcHeight = if (transposed) outWidth else outHeight
                val scale = options.scale
                val dstWidth = if (size == Size.ORIGINAL) srcWidth else size.width.toPx(scale)
                val dstHeight = if (size == Size.ORIGINAL) srcHeight else size.height.toPx(scale)

                // Each ratio is rounded down to a power of two. A destination larger than the
                // source gives 0, which coerceAtLeast lifts to 1. Example: a 4000x3000 source into
                // 1000x1000 gives ratios 4 and 2, so FILL picks 2 and FIT picks 4.
                val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                val sampleSize = when (scale) {
                    Scale.FILL -> minOf(widthRatio, heightRatio)
                    Scale.FIT -> maxOf(widthRatio, heightRatio)
                }.coerceAtLeast(1)
                outOptions.inSampleSize = sampleSize

                // This is the factor still needed after sampling. With FILL and sample 2, the
                // 2000x1500 result gives multipliers 0.5 and 0.667, and the larger, 0.667, is kept
                // so both sides cover the target. With FIT and sample 4, 1000x750 gives 1.0 and
                // 1.333, and the smaller, 1.0, means no further scaling.
                val widthMultiplier = dstWidth / (srcWidth / sampleSize.toDouble())
                val heightMultiplier = dstHeight / (srcHeight / sampleSize.toDouble())
                var scaleFactor = when (scale) {
                    Scale.FILL -> maxOf(widthMultiplier, heightMultiplier)
                    Scale.FIT -> minOf(widthMultiplier, heightMultiplier)
                }
                // allowInexactSize forbids upscaling: a factor above 1 is cut to 1, leaving the
                // sampled size as is.
                if (options.allowInexactSize && scaleFactor > 1.0) {
                    scaleFactor = 1.0
                }
                outOptions.inScaled = scaleFactor != 1.0
                // The remaining scale is expressed through inDensity / inTargetDensity.
                if (outOptions.inScaled) {
                    // The ratio inTargetDensity / inDensity equals the scale factor, and using
                    // Int.MAX_VALUE for one side keeps the most integer precision. For 0.5,
                    // inDensity is Int.MAX_VALUE and inTargetDensity rounds to 1073741824; for
                    // 2.0, the values swap roles.
                    if (scaleFactor > 1.0) {
                        outOptions.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                        outOptions.inTargetDensity = Int.MAX_VALUE
                    } else {
                        outOptions.inDensity = Int.MAX_VALUE
                        outOptions.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                    }
                }
            } else {
                // When the bounds pass yielded no positive width and height, neither sampling nor
                // scaling is attempted.
                outOptions.inSampleSize = 1
                outOptions.inScaled = false
            }

            // This read consumes the source, and use closes it afterwards; the earlier peeks left
            // the data in place for it.
            val decoded: Bitmap? = safeBufferedSource.use {
                BitmapFactory.decodeStream(it.inputStream(), null, outOptions)
            }
            safeSource.exception?.let { throw it }
            checkNotNull(decoded) { "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format." }

            // Giving the bitmap the screen density keeps the BitmapDrawable from rescaling it when
            // drawn.
            decoded.density = context.resources.displayMetrics.densityDpi

            var bitmap: Bitmap = decoded
            // The flip is applied first, then the rotation, both about the bitmap's centre;
            // mapRect finds the new bounds, and the translation moves them back to the origin. For
            // a 400x300 bitmap rotated 90 degrees about (200,150), the bounds start at left 50,
            // top -50, so the matrix shifts by (-50, 50) onto a 300x400 output.
            if (isFlipped || rotationDegrees > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2f
                val centerY = bitmap.height / 2f
                if (isFlipped) {
                    matrix.postScale(-1f, 1f, centerX, centerY)
                }
                if (rotationDegrees > 0) {
                    matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                }
                val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rect)
                if (rect.left != 0f || rect.top != 0f) {
                    matrix.postTranslate(-rect.left, -rect.top)
                }
                val output = if (rotationDegrees != 90 && rotationDegrees != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(output).drawBitmap(bitmap, matrix, ExifUtils.PAINT)
                // The decoded bitmap is recycled once drawn into the output, so only the
                // transformed copy stays in use.
                bitmap.recycle()
                bitmap = output
            }

            // isSampled is true when sampling above 1 or density scaling made the pixel size
            // differ from the source's.
            DecodeResult(
                drawable = BitmapDrawable(context.resources, bitmap),
                isSampled = outOptions.inSampleSize > 1 || outOptions.inScaled,
            )
        }
        3 -> run {
            (target as RequestHolder).state.value != null
        }
        // Maps each handler's getName() to the handler. associateBy keeps the last entry when two
        // names match, so list order decides which handler wins. The two BannerLayerHandler
        // instances differ only in their final argument.
        4 -> run {
            val ctx = target as PluginContext
            val userHandler = UserHandler(ctx)
            val isReadyHandler = IsReadyHandler()
            val bannerLayer = BannerLayerHandler(ctx, ctx, BrowserRef(ctx), 0)
            listOf<MethodHandler>(
                userHandler,
                isReadyHandler,
                bannerLayer,
                BannerLayerHandler(ctx, ctx, BrowserRef(ctx), 1),
                CmpChannelHandler(7),
                CmpChannelHandler(8),
                EmptyBannerLayerHandler(),
                CmpChannelHandler(6),
                CmpChannelHandler(0),
                CmpChannelHandler(1),
                ClearUserSessionHandler(),
                CmpChannelHandler(2),
                CmpChannelHandler(3),
                CmpChannelHandler(9),
                CmpChannelHandler(11),
                CmpChannelHandler(10),
                CmpChannelHandler(12),
                CmpChannelHandler(13),
                CmpChannelHandler(14),
                CmpChannelHandler(16),
                CmpChannelHandler(4),
                CmpChannelHandler(15),
                CmpChannelHandler(17),
                CmpChannelHandler(5),
                DefaultMethodHandler(),
            ).associateBy { it.getName() }
        }
        5 -> run {
            (target as ResultCallback).success(null)
            Unit
        }
        // prepareUpdate runs before the composition local is read. The style is replaced, and
        // styleChanged set, only when the new value differs, so an unchanged style leaves the flag
        // as it was.
        6 -> run {
            val view = target as SupportListView
            view.prepareUpdate()
            val style = view.currentValueOf(LocalSupportListStyle)
            if (view.style != style) {
                view.style = style
                view.styleChanged = true
            }
            Unit
        }
        7 -> run {
            target as ValueSource
        }
        8 -> run {
            "${(target as RoutineDeprecationError).currentContext().packageName}.flutter.share_provider"
        }
        // Relaunches the app's own launch activity. setPackage(null) drops the package restriction
        // from the intent, and assigning flags replaces any flags it already had with
        // FLAG_ACTIVITY_CLEAR_TOP.
        9 -> run {
            val activity = target as Activity
            val launchIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.apply {
                setPackage(null)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            activity.startActivity(launchIntent)
            Unit
        }
        // Both Room branches acquire a query with zero bind arguments and pass it, with the
        // database and a list of table names, to the object they build.
        10 -> run {
            val dao = (target as GeneratedImageRepository).daoHolder.dao as GeneratedImageDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM generated_images", 0)
            val tables = arrayOf("generated_images")
            ImageTable(query, dao.database, tables)
        }
        // lazy(...).value runs kind 14 on the slot config at once. That branch always builds three
        // pairs, so this always returns 3 + 2 = 5.
        11 -> run {
            val slotConfig = (target as DownloadLauncher).slotConfig
            (lazy(DispatchLambda(slotConfig, 14)).value as List<*>).size + 2
        }
        12 -> run {
            PolymorphicSerializer.a(target as PolymorphicSerializer<*>)
        }
        13 -> run {
            val dao = (target as GeneratedOperationRepository).daoHolder.dao as GeneratedOperationDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM generated_operation ORDER BY id ASC", 0)
            // The table list includes source_images, although the SQL reads only
            // generated_operation.
            val tables = arrayOf("source_images", "generated_operation")
            GeneratedOperationSource(dao, query, dao.database, tables)
        }
        14 -> run {
            // Pairs slot one with four, two with five, and three with six.
            val slots = (target as SlotConfig).slots
            listOf(
                SlotPair(slots.first, slots.fourth),
                SlotPair(slots.second, slots.fifth),
                SlotPair(slots.third, slots.sixth),
            )
        }
        15 -> run {
            SerialDescriptorImpl.a(target as SerialDescriptorImpl)
        }
        16 -> run {
            (target as ItemSection).items.map { it.value }
        }
        17 -> run {
            (target as StatefulViewModel)._vmState.value == VmState.ACTIVE
        }
        // Builds a Ktor client on the OkHttp engine, with Auth and DefaultRequest configured from
        // the settings. HttpSend is installed by default, so it is fetched with plugin() after
        // construction to add the interceptor.
        18 -> run {
            val settings = target as ApiSettings
            val client = HttpClient(OkHttp) {
                install(Auth, ClientPluginConfig(settings, 0))
                install(ContentNegotiation, DefaultPluginConfig(2))
                install(DefaultRequest, ClientPluginConfig(settings, 1))
            }
            client.plugin(HttpSend).intercept(RequestInterceptor(settings, null, 5))
            client
        }
        else -> run {
            (target as State<*>).value != null
        }
    }
}
