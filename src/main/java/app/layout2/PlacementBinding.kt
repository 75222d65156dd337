/*
 * Turns text containing placeholders into a text result through TemplateResolver, and looks up
 * creative response options, images or icons by key in an offer layout.
 */
package app.layout2

import com.raltetia.core.model.placement.CreativeIcon
import com.raltetia.core.model.placement.CreativeImage
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.core.model.placement.ResponseOption
import text.TextDefaults
import rokt.model.style.ButtonLayout as TextResult
import text.TextValue

class PlacementBinding() {
    companion object {
        fun resolveValue(value: String, fallback: String?, offerLayout: OfferLayout?): TextResult {
            val templateResolver = TemplateResolver(value, fallback, offerLayout)
            val result: TextResult = try {
                // When the placeholder pattern matches, only the first placeholder is resolved as
                // a template; otherwise each placeholderRegex match is replaced by its first
                // literal option.
                if (TemplatePatterns.placeholderPattern.containsMatchIn(value)) {
                    templateResolver.resolveTemplate()
                } else {
                    TextValue(TemplatePatterns.placeholderRegex.replace(value, templateResolver::replacer))
                }
            } catch (e: Exception) {
                // Any exception is printed and becomes TextDefaults.NotFound.
                println(e)
                TextDefaults.NotFound
            }
            return result
        }

        /**
         * Gives null for a null layout, creative or map, an absent key, an entry of another type,
         * or any other item type.
         */
        fun findLayoutItem(inputKey: String, itemType: Class<*>, offerLayout: OfferLayout?): Any? = when (itemType) {
            ResponseOption::class.java -> offerLayout?.creative?.responseOptions?.get(inputKey) as? ResponseOption
            CreativeImage::class.java -> offerLayout?.creative?.images?.get(inputKey) as? CreativeImage
            CreativeIcon::class.java -> offerLayout?.creative?.icons?.get(inputKey) as? CreativeIcon
            else -> null
        }
    }
}
