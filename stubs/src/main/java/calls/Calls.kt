// Stand-in (stubs/): written from the app's callers.
package calls

import java.lang.reflect.Type

/** Stand-in (stubs/): a call of the REST client, which an adapter hands on. */
interface ApiCall

/** Stand-in (stubs/): adapts the REST client's calls: the type of their answer, and the call run on an executor. */
interface CallInterceptor {
    fun responseType(): Type?

    fun adaptExecutor(call: ApiCall): Any
}

/** Stand-in (stubs/): a request that the server answered with an error status. */
class RequestFailure(val code: Int, message: String?) : Exception(message)
