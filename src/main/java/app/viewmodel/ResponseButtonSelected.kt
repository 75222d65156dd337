/*
 * Event for a chosen response button, with its link target and whether to advance offers.
 */
package app.viewmodel

data class ResponseButtonSelected(
    val response: ResponseModel,
    val linkTarget: Int,
    val moveToNextOffer: Boolean
) : ViewModelEventBase {
    /**
     * Runs on every construction, copies included, so each instance passes assertNoneDefault.
     */
    init {
        linkTarget.assertNoneDefault("linkTarget")
    }

    override fun toString(): String {
        return "ResponseButtonSelected(response=$response, linkTarget=${linkTarget.toOfferInterStatusString()}, moveToNextOffer=$moveToNextOffer)"
    }

}

/**
 * Changes only moveToNextOffer; the check runs here and again in the copy's init.
 */
fun ResponseButtonSelected.copyWithMoveToNextOffer(moveToNextOffer: Boolean) = also {
    linkTarget.assertNoneDefault("linkTarget")
}.copy(
    response = response,
    linkTarget = linkTarget,
    moveToNextOffer = moveToNextOffer
)
