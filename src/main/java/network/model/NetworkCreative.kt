/*
 * Serializable creative record: referral and instance identifiers, a token, response options and a
 * string-to-string copy map.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public data class NetworkCreative(
  public val referralCreativeId: String,
  public val instanceGuid: String,
  public val token: String,
  public val responseOptions: List<ResponseOption2>,
  public val copy: Map<String, String>
) {
  public companion object
}
