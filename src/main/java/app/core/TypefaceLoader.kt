/*
 * Loads a font family's typeface from the private widget directory and wraps it in an
 * ObjectHolder. If loading by the family name throws, it retries once with the file name mapped in
 * fallbackFonts. If there is no mapping, or the retry also throws, the exception goes to onError
 * as a UiException and null is returned.
 */
package app.core

import android.content.Context
import android.graphics.Typeface
import app.data.ObjectHolder
import app.viewmodel.UiException
import font.FontFamilyStore
import typeface.TypefaceWrapper

internal class TypefaceLoader(
    val fontFamilies: Map<String, String>
) : FontFamilyStore {
    val cache = mutableMapOf<String, ObjectHolder>()
    var fontFileNames = emptyMap<String, String>()
    var fallbackFonts = emptyMap<String, String>()
    var loadedFonts = emptyMap<String, String>()

    override fun loadTypeface(context: Context, family: String, onError: (UiException) -> Unit): ObjectHolder? {
        return try {
            // The family string is used directly as the file name.
            val file = Typeface.createFromFile(context.getFilePrivate(family))
            ObjectHolder(TypefaceWrapper(file))
        } catch (e: Exception) {
            // Retry with the file name stored for this family
            if (fallbackFonts.containsKey(family)) {
                val fileName = requireNotNull(fallbackFonts[family])
                try {
                    val file = Typeface.createFromFile(context.getFilePrivate(fileName))
                    ObjectHolder(TypefaceWrapper(file))
                } catch (e: Exception) {
                    onError(UiException(e))
                    null
                }
            } else {
                onError(UiException(e))
                null
            }
        }
    }
}
