package conversation

import results.ConversationKitResult

/** Effect of a request that failed, with the kit's failure result. */
class FailureResult(val result: ConversationKitResult) : Effect()
