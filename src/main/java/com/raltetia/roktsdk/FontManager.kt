/*
 * Keeps the fonts a layout asks for available on the device and tells the font store what it can
 * render. downloadFonts first drops cached fonts no longer requested, then downloads in parallel
 * each font that the system cannot already resolve by name and that has no fresh cached copy. It
 * records each font's key, name, style and timestamp in preferences, and publishes weight and
 * style data per family to FontFamilyStore. setUpRoktIcons seeds an icon font from a bundled
 * resource and then refreshes it by ETag. Any failure posts a diagnostic and sets fontStatus to 3.
 */
package com.raltetia.roktsdk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.core.RoktUtils
import app.core.SdkPreferences
import app.core.StreamFileWriter
import app.core.TimeProvider
import com.raltetia.roktsdk.FontManagerKt.fontPostScriptNameOrFontName
import config.RoktSdkConfig
import de.DiagnosticRepository
import de.FontRepository
import de.brisaren.mobile.app.R
import diagnostic.DiagnosticErrorType
import font.FontFamilyStore
import font.FontItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import tryon.text.FontDownloadResult
import tryon.text.FontSpec
import tryon.text.FontStyleHolder
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Download fonts via request and keep them in persistent memory when possible.
 */
internal class FontManager(
    private val ioDispatcher: CoroutineDispatcher,
    private val preferenceUtil: SdkPreferences,
    private val assetUtil: StreamFileWriter,
    private val timeProvider: TimeProvider,
    private val roktSdkConfig: RoktSdkConfig,
    private val fontRepository: FontRepository,
    private val fontFamilyStore: FontFamilyStore,
    private val diagnosticRepository: DiagnosticRepository,
) {

    /**
     * Each per-font preference key is the font key plus one of the suffixes below, e.g.
     * "<key>_name", "<key>_style" and "<key>_timestamp".
     */
    companion object {
        /**
         * Stored with the bundled icon font and sent when no ETag has been saved yet.
         */
        private const val DEFAULT_ETAG = "74e4c4b40e6ff6ad9a36e1a2881b561c"
        private const val FONT_CACHE_TIME_DAYS = 7L
        private const val ICON_URL = "https://cdn.example/icons/app-icons.otf"
        private const val ROKT_ICONS = "rokt-icons"
        private const val KEY_DOWNLOADED_FONTS = "DownloadedFonts"
        private const val KEY_FONT_NAME_SUFFIX = "_name"
        private const val KEY_FONT_STYLE_SUFFIX = "_style"
        private const val KEY_FONT_TIMESTAMP_SUFFIX = "_timestamp"
    }

    /**
     * Returns the family-to-file-name map it publishes to fontFamilyStore; the metadata step runs
     * even when downloading fails.
     */
    @SuppressLint("CheckResult")
    suspend fun downloadFonts(fonts: List<FontSpec>): Map<String, String> {
        return withContext(ioDispatcher) {
            // Runs before the filter so that isFontNotCachedAndNotExpired only checks keys still
            // in the requested list.
            deleteUnusedFonts(fonts)

            val downloadedFonts = mutableSetOf<String>()

            // Typeface.create returns Typeface.DEFAULT for a family name the system does not know,
            // so only fonts the device cannot already supply are downloaded.
            try {
                // coroutineScope cancels every sibling download if one fails, so one failure
                // leaves downloadedFonts empty for this whole call.
                downloadedFonts += coroutineScope {
                    fonts
                        .filter { font ->
                            isFontNotCachedAndNotExpired(font) &&
                                Typeface.create(
                                    fontPostScriptNameOrFontName(font).lowercase(Locale.ENGLISH),
                                    Typeface.NORMAL,
                                ) == Typeface.DEFAULT
                        }
                        .map { font ->
                            async {
                                // Returns the same name that the filter below matches against
                                // downloadedFonts.
                                downloadFont(font)
                            }
                        }
                        .awaitAll()
                        .toSet()
                }
            } catch (ex: Throwable) {
                // Throwable is caught here, so cancellation of the caller is also reported as a
                // font diagnostic.
                invalidateAndPostDiagnostic(ex)
            }

            // After a failure fontStatus is 3, so no keys are saved on that run.
            if (roktSdkConfig.fontStatus == 2 && downloadedFonts.isNotEmpty()) {
                // Maps downloaded names back to specs to get their hash-based keys;
                // deleteUnusedFonts and the cache check read these keys.
                val downloadedFontsKeys = fonts
                    .filter { downloadedFonts.contains(fontPostScriptNameOrFontName(it)) }
                    .map { getFontKey(it) }
                    .toSet()
                preferenceUtil.putDownloadedFonts(downloadedFontsKeys)
            }

            // Built for every requested font, whether it was downloaded, cached or
            // system-provided.
            val fontFamilies = fonts.groupBy { it.family }.mapValues { entry ->
                entry.value.map { font ->
                    FontItem(
                        fontPostscriptName = fontPostScriptNameOrFontName(font),
                        fontWeight = try {
                            // Each range covers a hundred, e.g. 650 maps to SemiBold; values
                            // outside 0..999, such as 1000, fall back to Normal.
                            when (font.weight.toInt()) {
                                in 0..199 -> FontWeight.Thin
                                in 200..299 -> FontWeight.ExtraLight
                                in 300..399 -> FontWeight.Light
                                in 400..499 -> FontWeight.Normal
                                in 500..599 -> FontWeight.Medium
                                in 600..699 -> FontWeight.SemiBold
                                in 700..799 -> FontWeight.Bold
                                in 800..899 -> FontWeight.ExtraBold
                                in 900..999 -> FontWeight.Black
                                else -> FontWeight.Normal
                            }
                        } catch (e: Exception) {
                            // Used when the weight cannot be converted to an Int.
                            FontWeight.Normal
                        },
                        fontStyle = FontStyle(if (font.style.value.lowercase() == "italic") 1 else 0),
                    )
                }
            }

            fontFamilyStore.loadedFonts = fontFamilies

            // associate keeps the last file name when several specs share a family.
            fontFamilyStore.fontFileNames = fonts
                .filter { it.fileName != null }
                .associate { it.family to requireNotNull(it.fileName) }

            return@withContext fontFamilyStore.fontFileNames
        }
    }

    /**
     * The bundled copy must succeed before a download is tried, so a failed copy skips the
     * refresh.
     */
    suspend fun setUpRoktIcons() {
        withContext(ioDispatcher) {
            try {
                copyRoktIcons()
            } catch (ex: Exception) {
                invalidateAndPostDiagnostic(ex)
                return@withContext
            }

            try {
                // The new stream is written, and its ETag saved, only when the status equals
                // FontStyleHolder.italic.
                val result = updateRoktIcons()

                if (result.status == FontStyleHolder.italic) {
                    // The ETag is saved only after a successful write, so a failed write keeps the
                    // old ETag and the next call requests the font again.
                    if (!assetUtil.writeStream(ROKT_ICONS, requireNotNull(result.stream))) {
                        throw IllegalArgumentException()
                    }
                    preferenceUtil.putPreference(ROKT_ICONS, requireNotNull(result.etag))
                }
            } catch (ex: Exception) {
                invalidateAndPostDiagnostic(ex)
            }
        }
    }

    /**
     * Sends the stored ETag, or DEFAULT_ETAG, with the request for the icon font.
     */
    private suspend fun updateRoktIcons(): FontDownloadResult {
        val cachedETag = getCachedETag()
        val icons = fontRepository.downloadFontWithETag(ICON_URL, cachedETag)

        return icons
    }

    /**
     * Does nothing when both the icon file and its ETag exist. Otherwise it rewrites the bundled
     * font and resets the ETag.
     */
    private fun copyRoktIcons() {
        if (RoktUtils.getWidgetFile(assetUtil.context, ROKT_ICONS)
                .exists() && preferenceUtil.getPreference(ROKT_ICONS) != null
        ) {
            return
        }
        val stream = assetUtil.context.resources.openRawResource(R.font.rokt_icons)
        assetUtil.writeStream(ROKT_ICONS, stream)
        preferenceUtil.putPreference(ROKT_ICONS, DEFAULT_ETAG)
    }

    private fun getCachedETag(): String = preferenceUtil.getPreference(ROKT_ICONS) ?: DEFAULT_ETAG

    /**
     * A stored font is recognised again only if hashCode gives the same value for its spec.
     */
    private fun getFontKey(font: FontSpec): String = font.hashCode().toString()

    /**
     * Throws if the file cannot be written, so no preferences are saved for a font without a file.
     */
    private suspend fun downloadFont(font: FontSpec): String {
        val result = fontRepository.downloadFont(font.url)

        if (!assetUtil.writeStream(fontPostScriptNameOrFontName(font), result.source().inputStream())) {
            throw IllegalArgumentException()
        }
        val fontKey = getFontKey(font)
        // The timestamp goes into the "com.raltetia.roktsdk" preferences file, where
        // isFontNotCachedAndNotExpired reads it.
        preferenceUtil.context.getSharedPreferences("com.raltetia.roktsdk", Context.MODE_PRIVATE).edit()
            .putLong(
                fontKey + KEY_FONT_TIMESTAMP_SUFFIX,
                System.currentTimeMillis(),
            )
            .apply()
        preferenceUtil.putPreference(
            fontKey + KEY_FONT_NAME_SUFFIX,
            fontPostScriptNameOrFontName(font),
        )
        preferenceUtil.putPreference(
            fontKey + KEY_FONT_STYLE_SUFFIX,
            font.style.toString(),
        )

        return fontPostScriptNameOrFontName(font)
    }

    /**
     * Loops over the stored snapshot while building a reduced copy. The set is rewritten after
     * each removal, so progress is kept if a later step fails.
     */
    private fun deleteUnusedFonts(fonts: List<FontSpec>) {
        val downloadedFonts = preferenceUtil.getDownloadedFonts()
        var newDownloadedFonts: Set<String> = downloadedFonts
        downloadedFonts.forEach { fontKey ->
            val fontFound = fonts.any { getFontKey(it) == fontKey }
            if (!fontFound) {
                preferenceUtil.getPreference(fontKey + KEY_FONT_NAME_SUFFIX)?.let {
                    // The font file is named by the stored name, the same name downloadFont used
                    // to write it.
                    RoktUtils.getWidgetFile(assetUtil.context, it).delete()
                }
                preferenceUtil.removePreference(fontKey + KEY_FONT_NAME_SUFFIX)
                preferenceUtil.removePreference(fontKey + KEY_FONT_STYLE_SUFFIX)
                preferenceUtil.removePreference(fontKey + KEY_FONT_TIMESTAMP_SUFFIX)
                newDownloadedFonts = newDownloadedFonts - fontKey
                preferenceUtil.context.getSharedPreferences("com.raltetia.roktsdk", Context.MODE_PRIVATE)
                    .edit().putStringSet(
                        KEY_DOWNLOADED_FONTS,
                        newDownloadedFonts,
                    ).apply()
            }
        }
    }

    /**
     * Setting fontStatus to 3 stops downloadFonts from saving downloaded keys.
     */
    private suspend fun invalidateAndPostDiagnostic(ex: Throwable) {
        diagnosticRepository.sendDiagnostics(
            DiagnosticErrorType.FONT,
            ex.stackTraceToString(),
        )
        roktSdkConfig.fontStatus = 3
    }

    /**
     * Returns true when the font has to be downloaded: the key is not stored, the copy is expired,
     * or the file is missing. A missing timestamp reads as 0, so it counts as expired.
     */
    private fun isFontNotCachedAndNotExpired(font: FontSpec): Boolean {
        val fontKey = getFontKey(font)
        return if (preferenceUtil.getDownloadedFonts().contains(fontKey)) {
            val fontTimestamp = preferenceUtil.context.getSharedPreferences("com.raltetia.roktsdk", Context.MODE_PRIVATE)
                .getLong(
                    fontKey + KEY_FONT_TIMESTAMP_SUFFIX,
                    0L,
                )
            isFontCacheExpired(fontTimestamp) ||
                !RoktUtils.getWidgetFile(assetUtil.context, fontPostScriptNameOrFontName(font)).exists()
        } else {
            true
        }
    }

    /**
     * The limit is 604,800,000 ms. A font saved 8 days ago (691,200,000 ms) is expired; one saved
     * exactly 7 days ago is not, because the test is strictly greater.
     */
    private fun isFontCacheExpired(timestamp: Long) =
        timeProvider.currentTimeMillis() - timestamp > TimeUnit.DAYS.toMillis(
            FONT_CACHE_TIME_DAYS,
        )
}
