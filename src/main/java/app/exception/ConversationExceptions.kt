package app.exception

/** The conversation kit's refusals, as its repository throws them. */
class AlreadyLoggedInException(message: String) : Exception(message)

class BlankContentException(message: String) : Exception(message)

class ConversationLimitException(message: String) : Exception(message)

class ConversationNotFoundException : Exception()

class MultiConversationsDisabledException(message: String) : Exception(message)

class NoPreviousMessagesException(message: String) : Exception(message)

class ProactiveMessageNotFoundException(message: String) : Exception(message)

/** A send that is to be tried again; the repository passes it on unchanged. */
class RetryException : Exception()
