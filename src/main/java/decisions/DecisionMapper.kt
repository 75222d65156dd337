package decisions

import com.usercentrics.sdk.UserDecision

/** Reads a service decision sent from Dart: {serviceId, consent}. */
object DecisionMapper {
    fun fromMap(value: Any?): UserDecision {
        val map = value as Map<*, *>
        return UserDecision(map["serviceId"] as String, map["consent"] as Boolean)
    }
}
