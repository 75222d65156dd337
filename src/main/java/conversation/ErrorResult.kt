package conversation

/** Effect of a request that ended with the server's error text. */
class ErrorResult(val errorText: String) : Effect()
