package app.banner

import com.usercentrics.sdk.ui.PredefinedUIResponse
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import serializers.ConsentMapper

/** Answers a banner call with the user's response; kind 8 for the first layer, 9 for the second. */
class DispatchLambda2(val result: MethodResult, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val response = value as PredefinedUIResponse
        result.success(
            mapOf(
                "userInteraction" to response.userInteraction.name,
                "consents" to response.consents.map { ConsentMapper.toMap(it) },
                "controllerId" to response.controllerId,
            )
        )
    }
}
