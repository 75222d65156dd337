/*
 * Describes a share action tied to an id and serialized under the name "share", with metadata
 * empty unless given.
 */
package app.message

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Действие «поделиться» для сообщения
 */
@Serializable
@SerialName("share")
data class ShareAction(
    val id: String,
    val metadata: Map<String, @Contextual Any> = emptyMap()
) : Action2(ActionType.SHARE) {

    /**
     * The id doubles as the title.
     */
    override fun getTitle(): String = id

    override fun toString(): String = "Share(id=$id, metadata=$metadata)"

}
