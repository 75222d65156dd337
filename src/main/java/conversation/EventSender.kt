/*
 * Suspends while dispatching one fixed action to the store.
 */
package conversation

class EventSender(private val viewModel: ConversationKitStore, private val event: Action2) {
    suspend fun send() = viewModel.dispatch(event)
}
