package rest

/** A response of the consent SDK's REST client. */
class RestResponse(val statusCode: Int)
