// Stand-in (stubs/) for the consent SDK's failure handed to its error callbacks: the exception.
package sessions

class SessionFailure(val exception: Throwable)
