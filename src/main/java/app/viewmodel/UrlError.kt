/*
 * Event reporting a URL failure, with flags for how offers should advance.
 */
package app.viewmodel

data class UrlError(
    val throwable: Throwable,
    val moveToNextOffer: Boolean = false,
    val incrementOffer: Boolean = false
) : ViewModelEventBase {

    override fun toString(): String {
        return "UrlError(throwable=$throwable, moveToNextOffer=$moveToNextOffer, incrementOffer=$incrementOffer)"
    }
}

/**
 * incrementOffer is always set to true; for example, UrlError(t).copyWithMoveToNextOffer(false)
 * gives moveToNextOffer=false, incrementOffer=true.
 */
fun UrlError.copyWithMoveToNextOffer(moveToNextOffer: Boolean) = copy(
    throwable = throwable,
    moveToNextOffer = moveToNextOffer,
    incrementOffer = true
)
