package zendesk.messaging.android.internal.conversationscreen.waittimebanner

/**
 * Different state in which the wait time banner can be.
 */
internal sealed class WaitTimeBannerState {

    /**
     * Normal reply state.
     */
    data object Cleared : WaitTimeBannerState()

    /**
     * Waiting for agent state, shows when the user should expect to
     * be assigned to an agent.
     */
    data class Queued(
        val responseTime: ResponseTime,
    ) : WaitTimeBannerState()

    /**
     * The user has been assigned to an agent.
     */
    data object Assigned : WaitTimeBannerState()
}
