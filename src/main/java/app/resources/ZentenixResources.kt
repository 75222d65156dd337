/*
 * Holds the try-on screens' fixed colours and their visible strings, keyed first by language, then
 * by text key. A lookup falls back from the configured language to English and from a missing key
 * to the key itself, so it never throws for the shown tables.
 */
package app.resources

import android.content.res.AssetManager
import androidx.compose.ui.graphics.Color
import app.language.PlatformDefaultZentenixLanguages

/** The texts and colours the try-on screens draw with, in the configured language. */
class ZentenixResources(val language: PlatformDefaultZentenixLanguages, val assets: AssetManager) {
    val primary = Color(0xFF1B1B1F)
    val background = Color.White

    /**
     * Example: with RUSSIAN, text("close") gives the Russian entry; a language absent from TEXTS
     * uses the English table; text("unknown") returns "unknown" in any language.
     */
    fun text(key: String): String = (TEXTS[language] ?: TEXTS.getValue(PlatformDefaultZentenixLanguages.ENGLISH))[key] ?: key

    companion object {
        /**
         * All three tables have the same twelve keys; a key added to English only shows as the raw
         * key in the other languages, since the English fallback applies only to missing
         * languages.
         */
        private val TEXTS = mapOf(
            PlatformDefaultZentenixLanguages.ENGLISH to mapOf(
                "title" to "Virtual try-on", "history" to "My try-ons", "pick" to "Choose a photo",
                "processing" to "Creating your try-on…", "retry" to "Try again", "close" to "Close",
                "empty" to "No try-ons yet", "error" to "Something went wrong", "delete" to "Delete",
                "share" to "Share", "addToCart" to "Add to cart", "addToWishlist" to "Add to wishlist",
            ),
            PlatformDefaultZentenixLanguages.TURKISH to mapOf(
                "title" to "Sanal deneme", "history" to "Denemelerim", "pick" to "Fotoğraf seç",
                "processing" to "Denemeniz hazırlanıyor…", "retry" to "Tekrar dene", "close" to "Kapat",
                "empty" to "Henüz deneme yok", "error" to "Bir hata oluştu", "delete" to "Sil",
                "share" to "Paylaş", "addToCart" to "Sepete ekle", "addToWishlist" to "İstek listesine ekle",
            ),
            PlatformDefaultZentenixLanguages.RUSSIAN to mapOf(
                "title" to "Виртуальная примерка", "history" to "Мои примерки", "pick" to "Выбрать фото",
                "processing" to "Создаём примерку…", "retry" to "Повторить", "close" to "Закрыть",
                "empty" to "Примерок пока нет", "error" to "Что-то пошло не так", "delete" to "Удалить",
                "share" to "Поделиться", "addToCart" to "В корзину", "addToWishlist" to "В избранное",
            ),
        )
    }
}
