/*
 * Implements a two-argument function whose kind selects the job: passing a TcfModel through,
 * pruning its vendor vectors against a VendorList, forwarding an event to a view controller,
 * posting generated images as a bridge message, or updating state with two integers. Only receiver
 * is stored besides kind; the TcfModel branches ignore it.
 */
package app.tcf.consent

import app.bridge.ClickDispatcherHolder
import app.bridge2.AddGeneratedImagesAction
import app.bridge2.BridgeMessage
import app.canvas.ViewController
import app.imagestate.ImageState
import app.input.EventSource
import app.mapping.toBridgeJson
import app.payload.EventPayload
import app.tcf.model.TcfModel
import app.tcf.model.VendorList
import kotlinx.serialization.json.Json

class VendorConsentFunction(
    val kind: Int,
    val receiver: Any,
) : (Any, Any) -> Any? {

    // Each kind stands for a different function bound to the receiver.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any): Any? {
        when (kind) {
            0 -> {
                val tcModel = p1 as TcfModel
                // The cast still throws if the second argument is not a VendorList.
                p2 as VendorList
                return tcModel
            }

            1 -> {
                val tcModel = p1 as TcfModel
                val vendorList = p2 as VendorList
                val restrictions = tcModel.restrictions
                // An existing vendor list on the restrictions is kept.
                if (restrictions.vendorList == null) {
                    restrictions.vendorList = vendorList
                }

                // These purpose IDs are cleared from legitimateInterestPurposes unconditionally
                // before vendors are checked.
                tcModel.legitimateInterestPurposes.unsetAll(listOf(1, 3, 4, 5, 6))
                // The linked map fixes the order: legitimate-interest vector first, then consents;
                // each ID from 1 to maxId is checked, and none when maxId is 0.
                val vectors = linkedMapOf(
                    "legIntPurposes" to tcModel.vendorLegitimateInterests,
                    "purposes" to tcModel.vendorConsents,
                )
                for ((purposeField, vector) in vectors) {
                    val callback = ConsentCallback(0, vendorList, vector, purposeField, restrictions, tcModel)
                    for (index in 1..vector.maxId) {
                        callback(vector.has(index), index)
                    }
                }
                // Throws NullPointerException when the list has no vendors map.
                tcModel.disclosedVendors.setAll(
                    vendorList.vendors?.map { (_, vendor) -> vendor.o }?.toList()!!
                )
                return tcModel
            }

            2 -> {
                val source = p1 as EventSource
                val payload = p2 as EventPayload
                return (receiver as ViewController).onEvent(source, payload)
            }

            3 -> {
                val r = receiver as ClickDispatcherHolder
                val str = p1 as String
                val images = p2 as List<ImageState>
                val bridgeData = images.map { it.toBridgeJson() }
                val msg = AddGeneratedImagesAction(str, bridgeData)
                // The action is posted as a JSON-encoded BridgeMessage.
                r.postMessage(Json.encodeToString(BridgeMessage.serializer(), msg))
                return Unit
            }

            else -> {
                val r = receiver as app.links.state.Any
                val first = (p1 as Number).toInt()
                val second = (p2 as Number).toInt()

                r.update(first, second)
                return Unit
            }
        }
    }
}
