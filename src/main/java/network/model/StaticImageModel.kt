/*
 * StaticImageModel holds an image's optional styles, alt text and title, plus its required url. It
 * uses the default kotlinx.serialization serializer, and its equality and hashing cover all four
 * fields.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public class StaticImageModel<Predicates>(
    public val styles: LayoutStyle<StaticImageElements, ConditionalStyleTransition<StaticImageTransitions, Predicates>>? = null,
    public val alt: String? = null,
    public val title: String? = null,
    public val `url`: StaticImageUrl,
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as network.model.StaticImageModel<*>

        if (styles != other.styles) return false
        if (alt != other.alt) return false
        if (title != other.title) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Combines the fields in declaration order as result = 31 * result + hash, counting a null
     * field as 0. url is never null, so it is hashed directly.
     */
    public override fun hashCode(): Int {
        var result = styles?.hashCode() ?: 0
        result = 31 * result + (alt?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + url.hashCode()
        return result
    }

    public override fun toString(): String = "StaticImageModel(styles=$styles, alt=$alt, title=$title, url=$url)"
}
