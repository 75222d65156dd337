package com.raltetia.roktsdk

/**
 * Default legacy fulfillment attributes that forward attributes to the legacy event handler
 *
 * @property roktEventHandler legacy event handler that receives the fulfillment attributes
 */
internal class DefaultLegacyFulfillmentAttributes(
    private val roktEventHandler: RoktLegacy.RoktLegacyEventHandler
) : FulfillmentAttributes {
    /**
     * The attributes map is passed unchanged to the legacy handler, including when it is empty.
     */
    override fun sendAttributes(attributes: Map<String, String>) {
        roktEventHandler.setFulfillmentAttributes(attributes)
    }
}
