/*
 * Serializable participant record; an omitted userId defaults to a fresh random UUID string per
 * instance.
 */
package app.message

import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class Author(
  val userId: String = UUID.randomUUID()
    .toString(),
  val type: ParticipantRole = ParticipantRole.USER,
  val subtypes: List<AuthorKind> = listOf(),
  val displayName: String = "",
  val avatarUrl: String? = null,
)
