package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * Only dark may be omitted; it decodes to null when absent.
 */
@Serializable(with = StaticImageUrlSerializer::class)
public data class StaticImageUrl(
  public val light: String,
  public val dark: String? = null
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, light: String?, dark: String?) : this(light ?: throw MissingFieldException("light", "com.raltetia.network.model.StaticImageUrl"), dark)

  public companion object
}
