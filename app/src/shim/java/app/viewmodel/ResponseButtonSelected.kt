package app.viewmodel

// Declaration only (see src/shim/README.md): the placements event that consent2.DispatchLambda's
// kind 3 makes; src/main/java/app/viewmodel/ResponseButtonSelected.kt (out) needs its missing
// assertNoneDefault and toOfferInterStatusString.
class ResponseButtonSelected(response: ResponseModel, linkTarget: Int, moveToNextOffer: Boolean)
