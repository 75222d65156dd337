package app.message

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Беседа
 */
@Serializable
data class Conversation(
    val id: String,

    /**
     * Название беседы
     */
    val displayName: String?,
    /**
     * Описание беседы
     */
    val description: String?,
    val iconUrl: String?,
    val type: ConversationType,
    val isDefault: Boolean,

    val business: List<String>,

    @Contextual
    val businessLastRead: LocalDateTime?,

    val lastUpdatedAt: Double?,

    val myself: Member?,

    /**
     * Участники беседы
     */
    val participants: List<Member>,

    val messages: List<Message>,
    /**
     * Есть предыдущая часть беседы
     */
    val hasPrevious: Boolean,

    val status: ActivityState,

    /**
     * Дополнительные данные беседы
     */
    val metadata: Map<String, @Contextual Any>?,

    @Serializable(with = RoutingStatusSerializer::class) val routingStatus: HandoverStatus = HandoverStatus.UNKNOWN,

    @Contextual
    val createdAt: LocalDateTime?,


    )

/** The routing status read through [HandoverStatusSerializer], which reads unknown names as UNKNOWN. */
object RoutingStatusSerializer : kotlinx.serialization.KSerializer<HandoverStatus> by HandoverStatusSerializer.INSTANCE
